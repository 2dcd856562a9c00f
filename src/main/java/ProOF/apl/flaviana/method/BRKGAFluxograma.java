/*
 * Runs a BRKGA-style loop over a population of the problem's solutions. After the first population
 * is built, initialized and evaluated, each generation sorts it. The first fraction is copied as
 * the elite. The last fraction is filled with freshly initialized mutants. The band in between is
 * filled with children of one elite and one non-elite parent, using one of three pairing schemes.
 * services must bind the problem, stop criterion and operators, and parameters must fix the sizes,
 * before execute runs.
 */
package ProOF.apl.flaviana.method;

import ProOF.apl.factorys.fProblem;
import ProOF.apl.factorys.fStop;
import ProOF.com.Linker.LinkerApproaches;
import ProOF.com.Linker.LinkerParameters;
import ProOF.gen.operator.Crossover;
import ProOF.gen.operator.Initialization;
import ProOF.gen.operator.Mutation;
import ProOF.gen.stopping.Stop;
import ProOF.opt.abst.problem.meta.Problem;
import ProOF.opt.abst.problem.meta.Solution;
import ProOF.opt.abst.run.MetaHeuristic;
import ProOF.utilities.uRoulette;

import java.util.Arrays;

public class BRKGAFluxograma extends MetaHeuristic {

    public String name() {
        return "BRKGA-fluxo";
    }

    private Problem problem;
    private Initialization init;
    private Stop stop;
    private Crossover cross;
    private Mutation mut;

    @Override
    public void services(LinkerApproaches link) throws Exception {
        problem = (Problem) link.get(fProblem.obj, problem);
        stop = (Stop) link.get(fStop.obj, stop);
        init = (Initialization) link.add(Initialization.obj);
        cross = (Crossover) link.add(Crossover.obj);
        mut = (Mutation) link.add(Mutation.obj);
    }

    private int size;
    private double p_elite;
    private double p_mut;
    private int type_crossover;

    @Override
    public void parameters(LinkerParameters link) throws Exception {
        super.parameters(link);
        size = link.Int("n-individuos", 100, 2, 1000, "Numero de individuos da pop do AG");
        p_elite = link.Dbl("p-elite", 0.2, 0, 1, "Tamanho da pop Elite no BRKGA");
        p_mut = link.Dbl("p-mut", 0.1, 0, 1, "Tamanho da pop Mutante no BRKGA");

        type_crossover = link.Itens("tipo-cruzamento", 0, new String[]{"aleaorio", "roleta", "primeiros-elite"});

    }

    @Override
    public void execute() throws Exception {
        Solution[] pop = new Solution[size];
        for (int i = 0; i < size; i++) {  //inicializa pop com soluções valladas
            pop[i] = problem.build_sol();
        }
        for (int i = 0; i < size; i++) { //inicializa Solution
            init.initialize(pop[i]);
        }
        for (int i = 0; i < size; i++) { //evaluate 
            problem.evaluate(pop[i]);
        }

        while (!stop.end()) {
            // Both bounds are truncated to int. With the defaults (100, 0.2, 0.1), indices 0–19
            // are elite, 20–89 are children and 90–99 are mutants.
            int separacao_elite = (int) (p_elite * size);
            int separacao_mut = (int) ((1.0 - p_mut) * size);

            // Solution's natural ordering decides which indices count as elite, and pop[0] is
            // treated as the best.
            Arrays.sort(pop);

            // If the solution at the elite boundary compares equal to the best, every individual
            // except pop[0] is re-initialized and re-evaluated. The array is then sorted again so
            // the elite copy below takes the new order.
            if (pop[separacao_elite].EQ(pop[0])) {//re-inicializa não-elite
                for (int i = 1; i < size; i++) {
                    init.initialize(pop[i]);
                    problem.evaluate(pop[i]);
                }
                Arrays.sort(pop);  //não ordenando perde melhor solução
            }

            // Elite references are copied into the new array rather than rebuilt, so those objects
            // carry over unchanged.
            Solution[] pop2 = new Solution[size];

            for (int i = 0; i < separacao_elite; i++) {//Copia  elite para a nova pop
                pop2[i] = pop[i];
            }

            for (int i = separacao_mut; i < size; i++) { //gera as mutantes			
                pop2[i] = problem.build_sol();
                init.initialize(pop2[i]);
                problem.evaluate(pop2[i]);
            }

            // Each scheme fills only indices separacao_elite to separacao_mut - 1 of pop2, taking
            // parents from the old sorted pop.
            switch (type_crossover) {
                case 0:
                    aleatorio(pop, pop2, separacao_elite, separacao_mut);
                    break;
                case 1:
                    roleta(pop, pop2, separacao_elite, separacao_mut); //n-e com mais chance de gerar um filho
                    break;
                case 2:
                    primeiros_elite(pop, pop2, separacao_elite, separacao_mut); //pais sempre começam do primeiro elite 
                    break;
            }

            // The next generation sorts this new array, and the old one is dropped.
            pop = pop2;  //pop como a última e que vai ser retornada
        }
    }

    private void aleatorio(Solution[] pop, Solution[] pop2, int separacao_elite, int separacao_mut) throws Exception {
        for (int i = separacao_elite; i < separacao_mut; i++) { //realiza o crossover	
            int pai1 = problem.rnd.nextInt(separacao_elite);  //seleciona um pai elite
            // The second parent comes from the old population at or after the elite boundary, so
            // it can include the old tail as well as the middle band.
            int pai2 = problem.rnd.nextInt(separacao_elite, size - 1);  //seleciona um pai não elite

            Solution filho = cross.crossover(pop[pai1], pop[pai2]);
            problem.evaluate(filho);
            pop2[i] = filho;
        }
    }
private void roleta(Solution[] pop, Solution[] pop2, int separacao_elite, int separacao_mut) throws Exception {

    uRoulette roule_elite = new uRoulette(problem.rnd, 10, 1, separacao_elite);
    uRoulette roule_naoelite = new uRoulette(problem.rnd, 100, 1, separacao_mut - separacao_elite);

    for (int i = separacao_elite; i < separacao_mut; i++) {

        int pai1 = roule_elite.roulette_wheel();
        // The non-elite wheel returns an offset within the middle band, so separacao_elite is
        // added to map it back to an index in pop.
        int pai2 = roule_naoelite.roulette_wheel() + separacao_elite;

        Solution filho = cross.crossover(pop[pai1], pop[pai2]);
        problem.evaluate(filho);
        pop2[i] = filho;
    }

}
private void primeiros_elite(Solution[] pop, Solution[] pop2, int separacao_elite, int separacao_mut) throws Exception {
 
    for (int i = separacao_elite; i < separacao_mut; i++) {

        // k runs from 0 up to the band width minus 1, so the elite parent cycles through
        // 0..separacao_elite-1 and pai2 always equals i. With elite 20 and mutants from 90, i = 45
        // gives parents 5 and 45.
        int k = i - separacao_elite;
        int pai1 = k % separacao_elite;
        int pai2 = separacao_elite + (k % (separacao_mut - separacao_elite));

        Solution filho = cross.crossover(pop[pai1], pop[pai2]);
        problem.evaluate(filho);
        pop2[i] = filho;

    }
}
}
