/*
 * Persists numbered byte blobs and opens resource files for an Android app. openFile tries the
 * app's assets first, then a path under ./Game, then the path as given, and returns the first
 * stream that opens or null. The blob methods all use one private SharedPreferences file named by
 * the inherited preferencesName. Each blob is stored under the key "index" plus its number as a
 * Base64 string, so saveBytes, hasKey, loadBytes and clearAll all see the same data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AndroidFileStorage extends FileStorage{

	Context context;

    public AndroidFileStorage(Context context)
    {
        super();
        this.context = context;
    }

    @Override
    public InputStream openFile(String path)
    {
        InputStream inputStream = null;
        try
        {
        	// Every later lookup needs the leading slash: the asset lookup strips it again, and
        	// the ./Game fallback appends the path directly.
        	if(!path.startsWith("/"))path = "/"+path;
        	if(path.endsWith("png"))
        	{
        		// Any path ending in png is served from the matching pkm file, e.g. "img/a.png"
        		// becomes "/img/a.pkm", and that replacement holds for all three lookups.
        		path = path.substring(0, path.length()-3)+"pkm";
        	}
            inputStream = context.getAssets().open(path.substring(1));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        if (inputStream == null)
        {
            try
            {
                // Second attempt: a file under ./Game relative to the process working directory,
                // using the normalized path with its slash.
                inputStream = new FileInputStream("./Game" + path);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
        }
        if (inputStream == null){
        	System.out.println("bbbbbbbbbbbbbb:"+path);
        	try
        	{
	        	// Last attempt uses the normalized path, now absolute because of the added slash;
	        	// if it also fails, null is returned and the caller sees no exception.
	        	inputStream = new FileInputStream(path);
	            System.out.println("ccccccccccccc");
        	}
        	catch (FileNotFoundException e)
        	{
        		e.printStackTrace();
        	}
        }

        return inputStream;
    }

	/* (non-Javadoc)
	 * @see unnamed.FileStorage#saveBytes(int, byte[])
	 */
	@Override
	public void saveBytes(int data, byte[] streams) {
		// A null array is ignored, so any earlier value stored for this index stays in place.
		if(streams==null)	return;
				
		try {
			SharedPreferences.Editor settings = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit();
			settings.putString("index"+data, new String(Base64.encode(streams)));
			// commit blocks until the write finishes; failures while encoding or saving are only
			// logged.
			settings.commit();
		} catch (Exception e) {
			Log.v("Error-33",e+"");
		}	
	}

	@Override
	public boolean clearAll() {
		boolean result = false;
		try {
			SharedPreferences settings = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
			if(settings!=null)
			{
				SharedPreferences.Editor settings2 = settings.edit();
				settings2.clear();
				settings2.commit();	
			}
			// The result is false only when an exception was thrown; a null preferences object
			// still counts as success.
			result = true;
		} catch (Exception e) {
			Log.v("Error-33",e+"");
		}	
		return result;	
	}

	@Override
	public boolean hasKey(int index) {
		boolean result = false;
		try {
			SharedPreferences settings = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
			if(settings!=null)
			{
				result = settings.contains("index"+index);
			}
		} catch (Exception e) {
			Log.v("Error-33",e+"");
		}	
		return result;
	}

	@Override
	public byte[] loadBytes(int index) {
		try{
			SharedPreferences settings = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
			String dataString = settings.getString("index"+index, "");
			// A missing key yields the empty default, so absent entries come back as null rather
			// than as an empty array.
			if(!dataString.equals("")) return Base64.decode(dataString);
		} catch (Exception e) {
			Log.v("Error-32",e+"");
		}
		return null;
	}
}
