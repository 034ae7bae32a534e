/*
 * Drawable that holds two composite children and shows one of them, choosing again on every
 * update, instance update and draw. In plain update the choice follows the settingId flag in
 * GameData. On the instance paths, a nonzero valueId compares a GameData position with the
 * instance value; failing that, a nonzero valueFlagId looks that value up as a key in boolProps.
 * isDrawing marks the drawAt path, so drawWithTransform uses the remembered lastDrawX instead of
 * only the flag.
 */
package unnamed;

public class ConditionalSwitchActor extends DrawableBase
{
	public int settingId;
	public CompositeObject onState;
	public CompositeObject offState;
	public int valueId;
	public int valueFlagId;
	boolean isDrawing;
	int lastDrawX;
	int lastDrawY;
	
	public CompositeObject current;
	
	/**
	 * Starts on offState until some update or draw makes the choice.
	 */
	public ConditionalSwitchActor()
	{
		this.onState = new CompositeObject();
		this.offState = new CompositeObject();
		this.isDrawing = false;
		this.lastDrawX = 0;
		this.lastDrawY = 0;
		current = offState;
	}
	
	@Override
	public void update(int dt)
	{
		// The time step is ignored; both this actor and its child always update with 0.
		super.update(0);
		if (GameData.getInstance().flagsA[this.settingId])
		{
			this.current = this.onState;
		}
		else
		{
			this.current = this.offState;
		}
		this.current.update(0);
	}
	
	/**
	 * drawX is the value compared against, both for the position test and as the boolProps key.
	 * For example, with valueId set, a position equal to drawX shows onState. Only settingId
	 * decides when both ids are 0.
	 */
	@Override
	public void updateInstance(int drawX, int drawY, int remainingDenominator, int fraction)
	{
		boolean showOn = false;
		super.update(0);
		this.lastDrawX = drawX;
		this.lastDrawY = drawY;
		final boolean settingValue = GameData.getInstance().flagsA[this.settingId];
		
		if (valueId!=0)
		{
			if (GameData.getInstance().getPosition(valueId) == drawX)
			{
				showOn = true;
			}
		}
		else if (valueFlagId!=0)
		{
			showOn = (Boolean)GameData.getInstance().boolProps.get(this.valueFlagId,drawX);
		}
		else
		{
			showOn = settingValue;
		}
		if (showOn)
		{
			this.current = onState;
		}
		else
		{
			this.current = offState;
		}
		this.current.updateInstance(drawX,drawY,remainingDenominator,fraction);
	}
	
	@Override
	public void applyInterpolatedFrame(RenderContext renderContext, float fraction)
	{
		drawWithTransform(renderContext);
	}
	/**
	 * drawW and drawH are stored in lastDrawX and lastDrawY; they become the compared value and
	 * the child's size arguments. The push and pop keep the translation from affecting later
	 * draws.
	 */
	@Override
	public void drawAt(RenderContext renderContext, int drawX, int drawY, int drawW, int drawH)
	{
		this.isDrawing = true;
		this.lastDrawX = drawW;
		this.lastDrawY = drawH;

		renderContext.pushMatrix();
		
		renderContext.translate2D(drawX + getPositionX(), drawY + getPositionY());

		drawWithTransform(renderContext);
		
		renderContext.popMatrix();

		this.isDrawing = false;
	}
	@Override
	public void read(DataReader in)
	{
		this.readSettings(in);
	}
	/**
	 * The stream order is the base fields, the flag id, the boolProps id and the position id,
	 * followed by the full on and off children.
	 */
	public void readSettings(DataReader in)
	{
		super.read(in);
		this.settingId = in.readInt();
		this.valueFlagId = in.readInt();
		this.valueId = in.readInt();
		this.onState.read(in);
		this.offState.read(in);
	}
	
	
	
	@Override
	public void refresh()
	{
		this.onState.refresh();
		this.offState.refresh();
	}
	
	@Override
	public void drawWithTransform(RenderContext renderContext)
	{
		boolean settingValue = GameData.getInstance().flagsA[this.settingId];
		boolean showOn = settingValue;
		// Outside drawAt only the settingId flag decides.
		if (this.isDrawing)
		{
			if (valueId!=0)
			{
				showOn = (GameData.getInstance().getPosition(valueId) == lastDrawX);
			}
			else if (valueFlagId!=0)
			{
				showOn = (Boolean)GameData.getInstance().boolProps.get(this.valueFlagId,lastDrawX);
			}
		}
		if (showOn)
		{
			this.current = this.onState;
		}
		else
		{
			this.current = this.offState;
		}
		
		if (this.isDrawing)
		{
			// The translation is already applied by drawAt, so the child draws at the origin.
			this.current.drawAllAt(renderContext, 0, 0, lastDrawX, lastDrawY);
		}
		else
		{
			this.current.drawContent(renderContext);
		}
	}

	/**
	 * Left empty; all drawing goes through drawWithTransform.
	 */
	@Override
	public void drawContent(RenderContext renderContext)
	{
	}

	@Override
	public int getType()
	{
		return  8;
	}
	/**
	 * Returns this same actor, so every copy shares one instance and its children.
	 */
	@Override
	public SceneObject copy()
	{
		return this;
	}

	/**
	 * Forwarded to both children, not only the current one.
	 */
	@Override
	public void reset()
	{
		this.onState.reset();
		this.offState.reset();
	}
}
