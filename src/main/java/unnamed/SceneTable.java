/*
 * A shared table of entries, each with a name, integer x and y, and a flag, kept in four parallel
 * arrays that each load replaces.
 */
package unnamed;

public class SceneTable {
	
	private static SceneTable instance;
	
	public String[] names = null;
	public int[] xs = null;
	public int[] ys = null;
	public boolean[] flags = null;
	
	public static SceneTable getInstance()
	{
		if (instance == null)
		{
			instance = new SceneTable();
		}
		return instance;
	}
	
	/**
	 * Entries are split on ':' and fields on ','; for example, "a,1,2,1:b,3,4,0" gives names a and
	 * b, xs 1 and 3, ys 2 and 4, and flags true and false. Only "1" sets a flag.
	 */
	public void load(String datastr, boolean validate){
		String[] data = datastr.split(":");
		int length = data.length;
		System.out.println("lenght:" + length);
		names = new String[length];
		xs = new int[length];
		ys = new int[length];
		flags = new boolean[length];
		
		for(int i = 0; i < data.length; i++){
			String[] strs = data[i].split(",");
			names[i] = strs[0];
			xs[i] = Integer.parseInt(strs[1]);
			ys[i] = Integer.parseInt(strs[2]);
			if("1".equals(strs[3])){
				flags[i] = true;
			}else{
				flags[i] = false;
			}
		}
	}
}
