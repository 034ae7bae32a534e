package unnamed;

/**
 * Puts the player's race position (from 1) and the race time in seconds into the GameData
 * variables the HUD shows.
 */
public class Hud {
   static float raceTime;

   /**
    * One fixed race step of 0.025 s.
    */
   public static void update() {
      // A fixed 0.025 s per call whatever the real frame time; 40 calls make one second.
      raceTime += 0.025F;
      GameData data = GameData.getInstance();
      // rank counts from 0, the display from 1.
      data.setScale(GameConfig.positionVar, (float)(RaceLevel.instance.player.rank + 1));
      data.setScale(GameConfig.timeVar, raceTime);
   }

   public static void reset() {
      raceTime = 0.0F;
      GameData.getInstance().setScale(GameConfig.timeVar, 0.0F);
   }
}
