/*
 * Writes each result as a "name = value" line on standard output, the form that the tests parse.
 */
package ProOF.com.Linker;

public class LinkerResults {

    public void write(String name, Object value) {
        System.out.println(name + " = " + value);
    }
}
