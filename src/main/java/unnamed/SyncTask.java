package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sends the payload, then reads one reply packet for each payload entry.
 */
public class SyncTask extends AbstractTask {


    Resource connection;
    String fileName;
    int checksum;
    short [] payload;


    public SyncTask(int id, short kind,String fileName, int checksum,short [] payload) {
        super(id,kind);
        this.fileName = fileName;
        this.checksum = checksum;
        this.payload= payload;
    }

    @Override
    public  boolean execute(){
        boolean result = false;
        connection = Resource.current();
        // The open happens before the try, so the finally closes the connection even when open
        // fails.
        boolean x = connection.open(fileName,checksum);
        try {

            if (x) {
                OutputStream out = connection.getOutputStream();
                InputStream in =  connection.getInputStream();

                byte [] data = ScriptManager.getInstance().write(payload);
                out.write(data,0,data.length);
                for (int i = 0; i < payload.length; i++) {
                    byte[] bytes = DataReader.readPacket(in);
                    DataReader d = new DataReader(bytes);
                    ScriptManager.getInstance().read(d);

                }

                System.out.println(" over -------------");
                // Returns true only after every reply is read; exceptions return false.
                return true;
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            connection.close();
        }


        return result;
    }


    @Override
    public  void cancel(){
        // cancel relies on execute having set connection first.
        connection.close();
    }


}
