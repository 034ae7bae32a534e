package unnamed;

/**
 * Moves matching objects out of the current world into the list named by layerId.
 */
public class ClearSpritesAction extends Event {


    public byte mode=0;
    public short param=0;
    public byte reserved=0;


    public short layerId =0;

    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock block) {
        World world = World.current;
        // With no current world the list is left as it was, but the block still advances.
        if (world == null) {
            block.advance();
        } else {
            ObjectList layers = ctx.itemTable.getList(layerId);
            // The list is emptied on every run, so afterwards it holds only this run's matches.
            layers.clear();
            switch (mode) {
                case 0: // by body definition category
                    for (int i = 0; i < world.objects.length; i++) {
                        SceneObject sprite = world.objects[i];
                        if (sprite != null) {
                            BodyDef def = sprite.getBodyDef();
                            if (def != null && def.category == 2) {
                                layers.add(sprite);
                                // A match gets templateIndex -1 and its slot is set to null, not
                                // removed, so other objects keep their indexes.
                                sprite.templateIndex = -1;
                                world.objects[i] = null;
                            }
                        }
                    }
                    break;

                case 1: // by animation ID
                    for (int i = 0; i < world.objects.length; i++) {
                        SceneObject sprite = world.objects[i];
                        if (sprite != null && sprite.getType() == 1) {
                            // The cast relies on type 1 always being an AnimatedActor.
                            if (((AnimatedActor) sprite).animId == param) {
                                layers.add(sprite);
                                sprite.templateIndex = -1;
                                world.objects[i] = null;
                            }
                        }
                    }
                    break;

                case 2: // by image ID
                    for (int i = 0; i < world.objects.length; i++) {
                        SceneObject sprite = world.objects[i];
                        if (sprite != null && sprite.getType() == 2) {
                            if (((ImageSprite) sprite).imageId == param) {
                                layers.add(sprite);
                                sprite.templateIndex = -1;
                                world.objects[i] = null;
                            }
                        }
                    }
                    break;

                case 3: // by kind ID
                    for (int i = 0; i < world.objects.length; i++) {
                        SceneObject sprite = world.objects[i];
                        if (sprite != null && sprite.kind == param) {
                            layers.add(sprite);
                            sprite.templateIndex = -1;
                            world.objects[i] = null;
                        }
                    }
                    break;
            }
            // A mode outside 0 to 3 matches nothing, but the list has still been emptied.
            block.advance();
        }
    }

    @Override
    public void load(DataReader r) {
        // Data order: mode byte, param short, one more byte, then layerId short.
        mode = r.readByte();
          param = r.readShort();
           reserved = r.readByte();
        layerId = r.readShort();
    }
}
