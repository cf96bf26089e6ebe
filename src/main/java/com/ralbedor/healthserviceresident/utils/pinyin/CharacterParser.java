package com.ralbedor.healthserviceresident.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin, on pinyin4j.
 */
public class CharacterParser {

    private static final CharacterParser instance = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * The pinyin of each Chinese character as a word of its own, other characters kept as they
     * are: "合阳1组" gives "he yang 1 zu".
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid one
            }
            if (pinyin == null || pinyin.length == 0) {
                sb.append(c);
            } else {
                if (sb.length() > 0 && sb.charAt(sb.length() - 1) != ' ') {
                    sb.append(' ');
                }
                sb.append(pinyin[0]).append(' ');
            }
        }
        return sb.toString().trim();
    }

    /**
     * The first letter of each word: "he yang cheng" gives "hyc".
     */
    public String getAllAlpha(String words) {
        StringBuilder sb = new StringBuilder();
        for (String word : words.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                sb.append(word.charAt(0));
            }
        }
        return sb.toString();
    }

    /**
     * The upper-case first letter, or "#" when the text does not start with a letter.
     */
    public String getAlpha(String text) {
        String first = text.trim().isEmpty() ? "#" : text.trim().substring(0, 1).toUpperCase();
        return first.matches("[A-Z]") ? first : "#";
    }
}
