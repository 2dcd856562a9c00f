// Stand-in for the commercial CPLEX library, which cannot be had here (see README).
package ilog.concert;

public class IloException extends Exception {
}
