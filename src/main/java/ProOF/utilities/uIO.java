/*
 * Reads and writes statements from the examples in order, so each read consumes exactly one
 * statement from the Scanner. Numbers are any runs of characters other than whitespace, commas and
 * brackets. A matrix is read one innermost bracket group per row, and the writers produce text
 * that the readers accept.
 */
package ProOF.utilities;

import java.util.Arrays;
import java.util.Formatter;
import java.util.Scanner;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * OPL .dat statements, one after another: name = 3; name = 2.5; name = [1, 2]; name = [[1, 2], [3, 4]];
 */
public class uIO {

    /**
     * Matches any run of characters other than whitespace, commas and brackets, so a token such as
     * 1e3 also parses.
     */
    private static final Pattern NUMBER = Pattern.compile("[^\\s,\\[\\]]+");
    /**
     * Captures the contents of each innermost bracket pair, one group per matrix row.
     */
    private static final Pattern ROW = Pattern.compile("\\[([^\\[\\]]*)\\]");

    /**
     * The value of the next statement: what stands between its = and its ;.
     */
    private static String value(Scanner sc) {
        StringBuilder statement = new StringBuilder();
        // Reads whole tokens until one contains ;. Anything after the ; in that token is lost, so
        // the ; should end its token.
        while (statement.indexOf(";") < 0) {
            statement.append(sc.next()).append(' ');
        }
        // For example, the tokens n, = and 3; make "n = 3; ", whose trimmed value is 3.
        return statement.substring(statement.indexOf("=") + 1, statement.indexOf(";")).trim();
    }

    private static double[] numbers(String text) {
        return NUMBER.matcher(text).results().mapToDouble(m -> Double.parseDouble(m.group())).toArray();
    }

    public static int ReadIntOpl(Scanner sc) {
        return Integer.parseInt(value(sc));
    }

    public static double ReadDoubleOpl(Scanner sc) {
        return Double.parseDouble(value(sc));
    }

    public static double[] ReadVectorDoubleOpl(Scanner sc) {
        return numbers(value(sc));
    }

    public static double[][] ReadMatrixDoubleOpl(Scanner sc) {
        // For [[1, 2], [3, 4]], the groups 1, 2 and 3, 4 become two rows. A plain vector read this
        // way gives one row.
        return ROW.matcher(value(sc)).results().map(m -> numbers(m.group(1))).toArray(double[][]::new);
    }

    public static void WriteIntOpl(Formatter out, int value, String name) {
        out.format("%s = %d;%n", name, value);
    }

    public static void WriteDoubleOpl(Formatter out, double value, String name) {
        // %s prints Double.toString, so 6 is written as 6.0.
        out.format("%s = %s;%n", name, value);
    }

    public static void WriteMatrixDoubleOpl(Formatter out, double[][] matrix, String name) {
        // Each row prints as [0.0, 1.0, ...]. Rows are joined by a comma and a newline inside the
        // outer brackets, which ReadMatrixDoubleOpl reads back.
        out.format("%s = [%s];%n", name, Arrays.stream(matrix).map(Arrays::toString).collect(Collectors.joining(",\n")));
    }

    /**
     * The source's original file name, the next word, without its ext extension.
     */
    public static String ReadTrueNameWithOutExt(Scanner sc, String ext) {
        // Only a trailing .ext is removed; any other extension stays.
        return sc.next().replaceFirst("\\." + Pattern.quote(ext) + "$", "");
    }
}
