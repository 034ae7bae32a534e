package unnamed;

public class VelocityAction extends Event {


    public boolean enabled=false;



    @Override
    public void execute(GameData ctx, Skill skill, ActionBlock node) {
        // Sets the global Clock flag, so the change reaches beyond this skill.
        Clock.setVelocityEnabled(enabled);
        System.out.println("设置Velocity状态:"+ Clock.velocityEnabled+" "+enabled);
        node.advance();
    }

    @Override
    public void load(DataReader r) {
        enabled = r.readBoolean();
    }
}
