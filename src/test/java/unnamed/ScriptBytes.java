package unnamed;

/** Script bytes as the data files hold them, written with the project's StreamUtil. */
class ScriptBytes {
    final StreamUtil out = new StreamUtil();

    /**
     * Each value goes out as one byte; s writes shorts and i an int, all through StreamUtil.
     */
    ScriptBytes b(int... v) { for (int x : v) out.writeByte(x); return this; }
    ScriptBytes s(int... v) { for (int x : v) out.writeShort(x); return this; }
    ScriptBytes i(int v) { out.writeInt(v); return this; }
    ScriptBytes z(boolean v) { out.writeBoolean(v); return this; }
    ScriptBytes str(String v) { out.writeString(v); return this; }

    /** A short count, then the events. */
    ScriptBytes block(ScriptBytes... events) {
        // The count is the number of events, not bytes. Each event's bytes are copied as they
        // stand.
        s(events.length);
        for (ScriptBytes e : events) for (byte x : e.out.toByteArray()) out.writeByte(x);
        return this;
    }

    static ScriptBytes op(int op) { return new ScriptBytes().b(op); }

    /** A condition's head: opcode, negate, the true and false blocks; its params follow. */
    static ScriptBytes cond(int op, boolean negate, ScriptBytes[] onTrue, ScriptBytes... onFalse) {
        // The true block is written before the false one. onTrue is an array so that onFalse can
        // be the varargs.
        return op(op).z(negate).block(onTrue).block(onFalse);
    }

    /**
     * This only lets an event list be passed where a varargs parameter cannot go.
     */
    static ScriptBytes[] then(ScriptBytes... events) { return events; }

    /** NumericAction cos/sin: var = cos(var 0) = 1, a mark that the event ran (var 0 stays 0). */
    static ScriptBytes mark(int var) { return op(102).b(2).s(var, 99, 0); }

    DataReader reader() { return new DataReader(out.toByteArray()); }

    /** A skill with one unconditional branch holding the events. */
    static Skill skill(ScriptBytes... events) {
        Skill skill = new Skill();
        skill.read(new ScriptBytes().str("t").s(0, 0).b(1).b(0, 0).block(events).b(0, 0).reader());
        return skill;
    }

    /** Fresh game state: vars (all 0; var 99 is scratch) and flags, read through GameData's header. */
    static GameData data(int vars, int flags) {
        StreamUtil w = new StreamUtil();
        w.writeFloats(new float[vars]);
        w.writeBooleans(new boolean[flags]);
        w.writeTableA(new ObjectListTable(0));
        w.writeTableB(new ObjectListTable(0));
        w.writeShort(0);
        w.writeBooleans(new boolean[0]);
        w.writeInt(0);
        // This is the shared singleton. Every test that calls data works on the same GameData.
        GameData g = GameData.getInstance();
        g.readHeader(new DataReader(w.toByteArray()));
        return g;
    }
}
