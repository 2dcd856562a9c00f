/*
 * Base class of the encodings; copy must give an object independent of the original.
 */
package ProOF.opt.abst.problem.meta.codification;

/**
 * What a solution is made of; toString shows it in the results.
 */
public abstract class Codification {

    public abstract Codification copy();
}
