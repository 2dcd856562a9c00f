/*
 * Unit checks of roulette ordering and range, and of Iteration's count and reset.
 */
package ProOF;

import ProOF.com.Linker.LinkerParameters;
import ProOF.gen.stopping.Iteration;
import ProOF.utilities.uRoulette;

import java.util.Map;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void rouletteFavoursSlotZeroAndStaysInRange() {
        // Weights fall from 10 to 1 over 5 slots. Seed 7 makes the 20000 draws repeatable.
        uRoulette wheel = new uRoulette(new Random(7), 10, 1, 5);
        int[] count = new int[5];
        for (int i = 0; i < 20000; i++) {
            count[wheel.roulette_wheel()]++;
        }
        for (int k = 1; k < 5; k++) {
            // Each slot must be drawn strictly less often than the slot before it.
            assertTrue(count[k - 1] > count[k], "slot " + k);
        }
        // With one slot, every draw must be slot 0 whatever the weights.
        uRoulette single = new uRoulette(new Random(7), 100, 1, 1);
        for (int i = 0; i < 100; i++) {
            assertEquals(0, single.roulette_wheel());
        }
    }

    @Test
    void iterationEndsAfterItsCalls() throws Exception {
        Iteration stop = new Iteration();
        stop.parameters(new LinkerParameters(Map.of("iterations", "3")));
        stop.start();
        // || evaluates all three calls only while each returns false, so passing means the first
        // three calls all returned false.
        assertFalse(stop.end() || stop.end() || stop.end());
        // The fourth call passes iterations 3.
        assertTrue(stop.end());
        // start resets the count, so the next call is false again.
        stop.start();
        assertFalse(stop.end());
    }
}
