/*
 * A class that declares no members.
 */
package ProOF.com.Linker;

public class LinkerValidations {
}
