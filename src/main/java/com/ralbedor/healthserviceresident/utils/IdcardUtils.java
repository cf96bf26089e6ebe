package com.ralbedor.healthserviceresident.utils;

/**
 * Checks and reads mainland ID card numbers (18 digits, or 15 in the older form).
 */
public class IdcardUtils {

    private static final int[] POWER = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase();
        if (card.matches("\\d{15}")) {
            return DateUtil.stringToDateYYYYMMDD("19" + card.substring(6, 12)) != null;
        }
        if (!card.matches("\\d{17}[\\dX]")) {
            return false;
        }
        if (DateUtil.stringToDateYYYYMMDD(card.substring(6, 14)) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * POWER[i];
        }
        return CHECK[sum % 11] == card.charAt(17);
    }

    /**
     * The birthday as yyyyMMdd, or "" when the number is too short.
     */
    public static String getBirthByIdCardWithYYYYMMDD(String idCard) {
        if (idCard == null) {
            return "";
        }
        String card = idCard.trim();
        if (card.length() == 18) {
            return card.substring(6, 14);
        } else if (card.length() == 15) {
            return "19" + card.substring(6, 12);
        }
        return "";
    }

    /**
     * The birthday as yyyy-MM-dd, or "".
     */
    public static String getBirthByIdCard2(String idCard) {
        String birth = getBirthByIdCardWithYYYYMMDD(idCard);
        if (birth.length() != 8) {
            return "";
        }
        return birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8);
    }

    public static String getBirthByIdCard(String idCard) {
        return getBirthByIdCardWithYYYYMMDD(idCard);
    }

    /**
     * "M" or "F" by the sequence digit, "N" when the number is too short.
     */
    public static String getGenderByIdCard(String idCard) {
        if (idCard == null) {
            return "N";
        }
        String card = idCard.trim();
        char digit;
        if (card.length() == 18) {
            digit = card.charAt(16);
        } else if (card.length() == 15) {
            digit = card.charAt(14);
        } else {
            return "N";
        }
        return (digit - '0') % 2 == 1 ? "M" : "F";
    }

    /**
     * A temporary number (one that is no valid ID card number) is shown as empty.
     */
    public static String checkTemporaryIDCard(String idCard) {
        return validateCard(idCard) ? idCard : "";
    }

    /**
     * The phone number with its middle four digits masked, e.g. 138****5678.
     */
    public static String makeMobilePassword(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        int start = mobile.length() - 8;
        return mobile.substring(0, start) + "****" + mobile.substring(start + 4);
    }
}
