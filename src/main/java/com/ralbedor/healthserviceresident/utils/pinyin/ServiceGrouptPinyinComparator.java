package com.ralbedor.healthserviceresident.utils.pinyin;

import com.ralbedor.healthserviceresident.vo.yuanyousign.SignServiceGroup;

import java.util.Comparator;

/**
 * Orders service groups by their sort letters (the pinyin of their area).
 */
public class ServiceGrouptPinyinComparator implements Comparator<SignServiceGroup> {

    @Override
    public int compare(SignServiceGroup o1, SignServiceGroup o2) {
        String s1 = o1.getSortLetters() == null ? "" : o1.getSortLetters();
        String s2 = o2.getSortLetters() == null ? "" : o2.getSortLetters();
        return s1.compareTo(s2);
    }
}
