/*
 * Runs a steady-state genetic algorithm. It builds, initializes and evaluates size solutions. Each
 * iteration picks two parents by binary tournament or uniformly, crosses and mutates their
 * codifications into one child, and evaluates it. The child replaces the worse parent only if it
 * is LE that parent, so the population size never changes. The operators are obtained through
 * link.need, and services must run before execute.
 */
package ProOF.apl.flaviana.method;

import ProOF.apl.factorys.fProblem;
import ProOF.apl.factorys.fStop;
import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.Linker.LinkerParameters;
import ProOF.gen.operator.oCrossover;
import ProOF.gen.operator.oInitialization;
import ProOF.gen.operator.oMutation;
import ProOF.gen.stopping.Stop;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.Solution;
import ProOF.opt.abst.problem.meta.codification.Codification;
import ProOF.opt.abst.run.MetaHeuristic;

public class GeneticFlavi extends MetaHeuristic {

    public String name() {
        return "GA-PINF";
    }

    private Problem problem;
    private oInitialization init;
    private Stop stop;
    private oCrossover cross;
    private oMutation mut;

    @Override
    public void services(LinkerApproaches link) throws Exception {
        problem = (Problem) link.get(fProblem.obj, problem);
        init = (oInitialization) link.need(oInitialization.class,init);
        stop = (Stop) link.get(fStop.obj, stop);
        cross = (oCrossover) link.need(oCrossover.class, cross);
        mut = (oMutation) link.need(oMutation.class, mut);
    }

    private int size;
    private int selecao;

    @Override
    public void parameters(LinkerParameters link) throws Exception {
        super.parameters(link);
        size = link.Int("n-individuos", 100, 2, 1000, "Numero de individuos da pop do AG");
        selecao = link.Itens("selecao", 0, new String[]{"torneio", "aleatorio"});
    }

    @Override
    public void execute() throws Exception {
        Solution[] pop = new Solution[size];
        for (int i = 0; i < size; i++) {
            pop[i] = problem.build_sol();
        }
        for (int i = 0; i < size; i++) {
            init.initialize(problem,pop[i].codif());
        }
        for (int i = 0; i < size; i++) { //evaluate
            problem.evaluate(pop[i]);
        }

        // This is a do-while, so at least one child is produced even if the stop criterion is
        // already met.
        do {

            int pai1;
            int pai2;

            // The two draws are independent, so both parents can be the same index.
            if (selecao == 0) {
                pai1 = torneio(pop);
                pai2 = torneio(pop);
            } else {
                pai1 = sel_rnd(pop);
                pai2 = sel_rnd(pop);
            }

            Codification filho_codif = cross.crossover(problem, pop[pai1].codif(), pop[pai2].codif());
            mut.mutation(problem,filho_codif);
            Solution filho = problem.build_sol(filho_codif);
            problem.evaluate(filho); //evaluate
            

            // When pop[pai1] is LE pop[pai2], the second parent counts as worse, so ties send pai2
            // to replacement.
            int pior;
            if (pop[pai1].LE(pop[pai2])) {
                pior = pai2;

            } else {
                pior = pai1;
            }

            // A child that ties the worse parent still replaces it.
            if (filho.LE(pop[pior])) {
                pop[pior] = filho;  //pode trocar por pais
            }
        } while (!stop.end());
    }
    /**
     * Binary tournament with replacement over the whole population: the index that is LE the other
     * wins, and ties return a.
     */
    private int torneio(Solution[] pop) {
        int a = problem.rnd.nextInt(size);
        int b = problem.rnd.nextInt(size);
        if (pop[a].LE(pop[b])) {
            return a;
        } else {
            return b;
        }
    }

    private int sel_rnd(Solution[] pop) {

        return problem.rnd.nextInt(size);
    }



}
