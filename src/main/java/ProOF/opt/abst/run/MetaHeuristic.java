/*
 * A Run base that adds no members of its own.
 */
package ProOF.opt.abst.run;

import ProOF.com.language.Run;

public abstract class MetaHeuristic extends Run {
}
