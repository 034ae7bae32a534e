/*
 * Loads an id, a name and two integer arguments. On execute it hands them, in that order, to the
 * platform singleton's openPage, then advances the block.
 */
package unnamed;

public class PageNavigateAction extends Event {
    public int pageId;
    public String pageName;
    public int pageArg1;
    public int pageArg2;
    public PageNavigateAction() {
    }

    @Override
    public void load(DataReader dataReader) {
        // The read order must match the stored layout: int, string, int, int.
        this.pageId = dataReader.readInt();
        this.pageName = dataReader.readString();
        this.pageArg1 = dataReader.readInt();
        this.pageArg2 = dataReader.readInt();
    }

    @Override
    public void execute(GameData gameData, Skill skill, ActionBlock actionBlock) {

        XiaomiPlatform.getInstance().openPage(this.pageId,this.pageName,this.pageArg1,this.pageArg2);
        actionBlock.advance();
    }
}
