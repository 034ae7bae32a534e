package unnamed;

/**
 * Startup runs in three states: 0 waits one update, 1 loads data, 2 runs fixed-interval ticks.
 */
public class GameLoop {

     /**
      * Set by load() and consumed in state 1.
      */
     DataReader worldData;
     Font font;
     ObjectList objects = new ObjectList();
    private static GameLoop instance;
    public Screen ticker = new Screen();

    public boolean resetPending = false;

    public int state = 0;
    String loadingText = "Loading...";
    public int frameDelta = 0;
    public int tickAccumulator = 0;

    int frameCount = 0;
    int frameTimeSum = 1;
    int fps = 0;


    public GameLoop(Engine engine, int width, int height) {
        instance = this;
        Engine.setInstance(engine);
        ScreenScale.setScreenSize(width, height);
    }

    public static GameLoop getInstance() {
        return instance;
    }

    public void update(int dt) {
        switch (state) {
            case 0:
                state = 1;
                break;

            case 1:
                // state 1: load game data and hand the world data to the form manager
                LoadingBarView.getIns().nativeSendLoadingBarMsg((byte) 0,1,"",false);
                GameData.getInstance().load("/db.bin");
                FormManager.getInstance().load(worldData);
                LoadingBarView.getIns().nativeSendLoadingBarMsg((byte) 0,2,"",false);
                // Released once FormManager has read it, so the reader can be collected.
                worldData = null;
                state = 2;
                break;

            case 2:
                if (resetPending) {
                    // After a reset exactly one interval is fed in, so this update runs one tick.
                    dt = ticker.tickInterval;
                    tickAccumulator = 0;
                    resetPending = false;
                }
                frameDelta = dt;
                tickAccumulator += frameDelta;

                // Caps the backlog: above 500 it drops to 100, so a tickInterval of 20 allows 5
                // catch-up ticks.
                if (tickAccumulator > 500) {
                    tickAccumulator = 100;
                    System.out.println("at:" + tickAccumulator + " " + frameDelta);
                }

                // Time left over below one interval carries into the next update. tickInterval
                // must be positive or this never ends.
                while (tickAccumulator >= ticker.tickInterval) {
                    tickAccumulator -= ticker.tickInterval;

                    // Order per tick: input, collision, counters, forms, key state, tasks, then
                    // the registered objects.
                    InputState.update();
                    Collision.update();
                    GameData.getInstance().tickCounters();

                    FormManager.getInstance().update(ticker.tickInterval);

                    KeyState.tick();

                    TaskScheduler.getInstance().update();

                    int count = objects.size();
                    // Walks from the end, so an object can remove itself without another being
                    // skipped.
                    while (count > 0) {
                        count--;
                        ((Updatable) objects.get(count)).update(ticker.tickInterval);
                    }

                    Clock.tickCount++;
                }
                break;
        }
    }

    public void render(RenderContext g) {
        g.pushMatrix();
        g.setClip(0, 0, ticker.width, ticker.height);
        g.pushClip();

        // apply orientation and scaling from ScreenScale
        switch (ScreenScale.mode) {
            case 0:
                g.scale2D(ScreenScale.widthRatio, ScreenScale.widthRatio);
                break;
            case 1:
                g.translate2D(0.0F, ScreenScale.offset);
                g.scale2D(ScreenScale.widthRatio, ScreenScale.widthRatio);
                break;
            case 2:
                g.translate2D(ScreenScale.offset, 0.0F);
                g.scale2D(ScreenScale.heightRatio, ScreenScale.heightRatio);
                break;
        }

        g.beginBatch();

        if (state != 2) {
            // loading
            g.setColor(-16777216);
            g.clearScreen();
        } else {
            // ready to render
            FormManager.getInstance().draw(g);



            if (Clock.isFrameTimed()) {
                frameCount++;
                frameTimeSum += Clock.frameTime;
                // Every 30 timed frames, fps is 1000 over the average frame time. A sum of 990
                // gives 1000 / 33 = 30.
                if (frameCount % 30 == 0) {
                    fps = 1000 / (frameTimeSum / 30);
                    frameTimeSum = 0;
                }
            }

        }

        g.endBatch();
        g.popClip();
        g.popMatrix();
    }

    public void load() {
        font = Font.create(2);
        font.load();
        // load() must run before the first state 1 update, which reads worldData.
        worldData = new DataReader(Assets.readBytes("/world.bin"));
        ticker.load(worldData);
        ScreenScale.computeScale();
    }

    public void release() {
    }

    public void shutdown() {
        Engine.getInstance().exit();
    }
}
