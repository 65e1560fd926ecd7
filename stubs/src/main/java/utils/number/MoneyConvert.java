// Stand-in for the mall's utils module (not served by any registry): amounts in Chinese capital
// numerals.
package utils.number;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyConvert {

    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    /** The amount in capitals, e.g. 1234.50 gives 壹仟贰佰叁拾肆元伍角. */
    public static String digitUppercase(String amount) {
        BigDecimal value = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
        String head = value.signum() < 0 ? "负" : "";
        value = value.abs();
        long yuan = value.longValue();
        int cents = value.subtract(new BigDecimal(yuan)).movePointRight(2).intValue();

        String digits = yuan == 0 ? "" : String.valueOf(yuan);
        StringBuilder integer = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int position = digits.length() - 1 - i;
            if (digit == 0) {
                zero = true;
            } else {
                if (zero) {
                    integer.append(DIGITS[0]);
                    zero = false;
                }
                integer.append(DIGITS[digit]).append(UNITS[position % 4]);
            }
            if (position % 4 == 0 && position > 0
                    && Long.parseLong(digits.substring(Math.max(0, i - 3), i + 1)) > 0) {
                integer.append(SECTIONS[position / 4]);
            }
        }

        StringBuilder result = new StringBuilder(head);
        if (integer.length() > 0) {
            result.append(integer).append("元");
        }
        int jiao = cents / 10;
        int fen = cents % 10;
        if (jiao == 0 && fen == 0) {
            return result.length() == head.length() ? head + "零元整" : result.append("整").toString();
        }
        if (jiao > 0) {
            result.append(DIGITS[jiao]).append("角");
        } else if (integer.length() > 0) {
            result.append(DIGITS[0]);
        }
        if (fen > 0) {
            result.append(DIGITS[fen]).append("分");
        }
        return result.toString();
    }
}
