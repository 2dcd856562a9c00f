/*
 * A node type that declares no members of its own.
 */
package ProOF.opt.abst.problem;

import ProOF.com.language.Approach;

public abstract class Instance extends Approach {
}
