package com.ralbedor.healthserviceresident.utils.pinyin;

import com.ralbedor.healthserviceresident.vo.DoctorTeam;

import java.util.Comparator;

/**
 * Orders doctor teams by their sort letters, "#" last, and teams of one letter by the pinyin of
 * their names.
 */
public class DoctorTeamPinyinComparator implements Comparator<DoctorTeam> {

    @Override
    public int compare(DoctorTeam o1, DoctorTeam o2) {
        String s1 = o1.getSortLetter();
        String s2 = o2.getSortLetter();
        if (!s1.equals(s2)) {
            return s1.equals("#") ? 1 : s2.equals("#") ? -1 : s1.compareTo(s2);
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.getSelling(o1.getServiceGroup().getName()).compareTo(parser.getSelling(o2.getServiceGroup().getName()));
    }
}
