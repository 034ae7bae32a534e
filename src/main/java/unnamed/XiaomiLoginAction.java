/*
 * Loads one int. On execute it prints a debug line and passes the int to the platform singleton's
 * login, then advances the block.
 */
package unnamed;

public class XiaomiLoginAction extends Event {
   
    public int loginId;

    public XiaomiLoginAction() {
    }

    @Override
    public void load(DataReader dataReader) {
        this.loginId = dataReader.readInt();
    }

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock actionBlock) {
        System.out.println("BaseFrame xiaomiLogin+++++++++++++");
        XiaomiPlatform.getInstance().login(loginId);
        actionBlock.advance();
    }

   
}
