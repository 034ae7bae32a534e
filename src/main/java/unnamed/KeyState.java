package unnamed;

/**
 * Per-tick game-key state for the key conditions 17-20, plus the random and compare helpers of
 * the variable operations. Key events come from the input thread through keyEvent and take effect
 * at the next tick, so a key pressed during a tick is seen as pressed for the whole next tick.
 */
public class KeyState {

    static final int HISTORY = 16;

    /**
     * Indexed by key & 0xff, so the negative soft keys fit: -6 is slot 250 and -7 is slot 249.
     */
    static boolean[] held = new boolean[256];
    static boolean[] pressed = new boolean[256];
    static boolean anyPressed = false;
    /** The last HISTORY keys pressed, oldest first. */
    static byte[] history = new byte[HISTORY];
    static int historyLength = 0;
    /** Key events not yet applied: key, action (1 down, 2 up). */
    static int[] queue = new int[64];
    static int queued = 0;

    /**
     * Called from the input thread with the action of KeyInput.handle (1 down, 2 up).
     */
    public static synchronized void keyEvent(int key, int action) {
        // Doubles when the next pair would not fit, e.g. from 64 to 128 once 32 events are
        // pending.
        if (queued + 2 > queue.length) {
            int[] q = new int[queue.length * 2];
            System.arraycopy(queue, 0, q, 0, queued);
            queue = q;
        }
        // Masked here so tick can index the 256-slot arrays directly.
        queue[queued++] = key & 0xff;
        queue[queued++] = action;
    }

    /**
     * Once per tick: forgets last tick's presses and applies the queued key events.
     */
    public static synchronized void tick() {
        // pressed holds for exactly one tick and is cleared before the new events are applied.
        for (int i = 0; i < pressed.length; i++) {
            pressed[i] = false;
        }
        anyPressed = false;
        for (int i = 0; i < queued; i += 2) {
            int key = queue[i];
            if (queue[i + 1] == 1) {
                // A repeated down event while the key is held is not a new press and does not
                // enter history.
                if (!held[key]) {
                    pressed[key] = true;
                    anyPressed = true;
                    // When history is full, the oldest key is dropped by shifting left, so
                    // history[0] stays the oldest.
                    if (historyLength == HISTORY) {
                        System.arraycopy(history, 1, history, 0, HISTORY - 1);
                        historyLength--;
                    }
                    history[historyLength++] = (byte) key;
                }
                held[key] = true;
            } else {
                // Any action other than 1 counts as a release.
                held[key] = false;
            }
        }
        queued = 0;
    }

    /** The key went down in the last tick. */
    public static boolean checkState(byte key) {
        return pressed[key & 0xff];
    }

    /** The key is held down. */
    public static boolean checkFlag(byte key) {
        return held[key & 0xff];
    }

    /** Some key went down in the last tick. */
    public static boolean checkAny() {
        return anyPressed;
    }

    /** All the keys are held down together; true for none. */
    public static boolean checkAll(byte[] keys) {
        for (int i = 0; i < keys.length; i++) {
            if (!held[keys[i] & 0xff]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the last keys pressed are the sequence, compared with the expected outcome.
     */
    public static boolean verify(byte[] sequence, boolean matched) {
        // A sequence longer than the history never matches. An empty sequence always matches.
        boolean match = sequence.length <= historyLength;
        for (int i = 0; match && i < sequence.length; i++) {
            // Compares the newest keys. With history 1,2,5 and sequence 2,5, it checks history[1]
            // and history[2].
            match = history[historyLength - sequence.length + i] == sequence[i];
        }
        // With matched false, the result is true when the sequence was not entered.
        return match == matched;
    }

    /** True once in n on average. */
    public static boolean chance(int n) {
        // n must be at least 1. chance(4) is true for one value out of 1 to 4.
        return MathUtil2.randomInt(1, n) == 1;
    }

    public static boolean nextBoolean() {
        return MathUtil2.randomInt(0, 1) == 0;
    }

    /**
     * These comparisons return 1 or 0 so the result can be stored in an int variable.
     */
    public static int greater(int a, int b) {
        return a > b ? 1 : 0;
    }

    public static int less(int a, int b) {
        return a < b ? 1 : 0;
    }

    public static int equal(int a, int b) {
        return a == b ? 1 : 0;
    }

    public static int notEqual(int a, int b) {
        return a != b ? 1 : 0;
    }
}
