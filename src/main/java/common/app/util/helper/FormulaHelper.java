/*
 * Static one-line helpers for reading numbers from fields and building result strings. None of
 * them keep state; the StringBuilder methods append to the builder passed in and return its text.
 */
package common.app.util.helper;

import android.widget.EditText;

/**
 * Small text and number helpers shared by the calculators.
 */
public class FormulaHelper {

    public static boolean textEquals(EditText e, String s) {
        return e.getText().toString().equals(s);
    }

    public static double readDouble(EditText e) {
        // Throws NumberFormatException when the field is empty or does not hold a number.
        return Double.parseDouble(e.getText().toString());
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builderWith(String s, String t) {
        return new StringBuilder(s).append(t);
    }

    /**
     * Changes b as well as returning its text, so a later append to the same builder continues
     * after s and t.
     */
    public static String appendAll(StringBuilder b, String s, String t) {
        return b.append(s).append(t).toString();
    }

    public static String appendFormatted(String format, Object[] args, StringBuilder b, String suffix) {
        // Like appendAll, this appends to b in place, here the text from String.format followed by
        // the suffix.
        return b.append(String.format(format, args)).append(suffix).toString();
    }

    public static double multiplyDivide(double a, double b, double c) {
        // The product comes first, then the division: (2, 3, 4) gives 6 / 4 = 1.5, and c of 0
        // gives infinity, or NaN when a * b is also 0.
        return a * b / c;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
