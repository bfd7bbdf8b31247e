/*
 * Keeps nine string values in a record store named "shipunlock", one string per record, encoded
 * with DataOutputStream.writeUTF. saveRecord overwrites one record once the store has data; on a
 * store that has never been written it adds the value nine times, so records 1 to 9 come into
 * being. loadRecords copies records into valueOne through valueNine by record ID, or sets every
 * field to "1" when nothing was ever saved. Callers read those package-visible fields after
 * loadRecords. Every store or stream error is passed on unchecked through rethrow.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class ShipUnlockStore
{
    private RecordStore recordStore;
    /**
     * valueOne to valueNine mirror records 1 to 9 in order; each stays null until loadRecords has
     * run.
     */
    String valueOne;
    String valueTwo;
    String valueThree;
    String valueFour;
    String valueFive;
    String valueSix;
    String valueSeven;
    String valueEight;
    String valueNine;

    public ShipUnlockStore()
    {
        try
        {
            // The second argument creates the store when it does not exist yet, so a first run
            // starts with an empty store rather than failing.
            recordStore = RecordStore.openRecordStore("shipunlock", true);
        }
        catch (Throwable throwable)
        {
            // Record store exceptions are checked, so rethrow lets them escape a constructor that
            // declares none.
            throw rethrow(throwable);
        }
    }

    // With an existing store only record recordId is overwritten; otherwise all nine records are created with the value.
    public final void saveRecord(String value, int recordId)
    {
        try
        {
            // Record IDs start at 1 and are never reused, so a next ID above 1 means records have
            // been added before. recordId must then name a record that exists (1 to 9), or
            // setRecord throws.
            if (recordStore.getNextRecordID() > 1)
            {
                System.out.println("third");
                ByteArrayOutputStream bytearrayoutputstream;
                // writeUTF writes a two-byte length followed by modified UTF-8 bytes, so the
                // string "2" becomes the three bytes 0x00 0x01 0x32.
                DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream = new ByteArrayOutputStream());
                dataoutputstream.writeUTF(value);
                dataoutputstream.flush();
                byte abyte0[] = bytearrayoutputstream.toByteArray();
                // setRecord replaces the whole content of record recordId with these bytes; the
                // other eight records are untouched.
                recordStore.setRecord(recordId, abyte0, 0, abyte0.length);
                // Closing the streams after setRecord has no effect on the stored data, because
                // toByteArray has already produced the bytes.
                dataoutputstream.close();
                bytearrayoutputstream.close();
            }
            else
            {
                System.out.println("adding.................");
                ByteArrayOutputStream bytearrayoutputstream1;
                DataOutputStream dataoutputstream1 = new DataOutputStream(bytearrayoutputstream1 = new ByteArrayOutputStream());
                dataoutputstream1.writeUTF(value);
                dataoutputstream1.flush();
                byte abyte1[] = bytearrayoutputstream1.toByteArray();
                // Since no record was ever added, these adds receive IDs 1, 2, 3 and onward in
                // call order, which is what lets loadRecords map ID to field.
                recordStore.addRecord(abyte1, 0, abyte1.length);
                dataoutputstream1.close();
                bytearrayoutputstream1.close();
                ByteArrayOutputStream bytearrayoutputstream2;
                DataOutputStream dataoutputstream2 = new DataOutputStream(bytearrayoutputstream2 = new ByteArrayOutputStream());
                dataoutputstream2.writeUTF(value);
                dataoutputstream2.flush();
                byte abyte2[] = bytearrayoutputstream2.toByteArray();
                recordStore.addRecord(abyte2, 0, abyte2.length);
                dataoutputstream2.close();
                bytearrayoutputstream2.close();
                ByteArrayOutputStream bytearrayoutputstream3;
                DataOutputStream dataoutputstream3 = new DataOutputStream(bytearrayoutputstream3 = new ByteArrayOutputStream());
                dataoutputstream3.writeUTF(value);
                dataoutputstream3.flush();
                byte abyte3[] = bytearrayoutputstream3.toByteArray();
                recordStore.addRecord(abyte3, 0, abyte3.length);
                dataoutputstream3.close();
                bytearrayoutputstream3.close();
                ByteArrayOutputStream bytearrayoutputstream4;
                DataOutputStream dataoutputstream4 = new DataOutputStream(bytearrayoutputstream4 = new ByteArrayOutputStream());
                dataoutputstream4.writeUTF(value);
                dataoutputstream4.flush();
                byte abyte4[] = bytearrayoutputstream4.toByteArray();
                recordStore.addRecord(abyte4, 0, abyte4.length);
                dataoutputstream4.close();
                bytearrayoutputstream4.close();
                ByteArrayOutputStream bytearrayoutputstream5;
                DataOutputStream dataoutputstream5 = new DataOutputStream(bytearrayoutputstream5 = new ByteArrayOutputStream());
                dataoutputstream5.writeUTF(value);
                dataoutputstream5.flush();
                byte abyte5[] = bytearrayoutputstream5.toByteArray();
                recordStore.addRecord(abyte5, 0, abyte5.length);
                dataoutputstream5.close();
                bytearrayoutputstream5.close();
                ByteArrayOutputStream bytearrayoutputstream6;
                DataOutputStream dataoutputstream6 = new DataOutputStream(bytearrayoutputstream6 = new ByteArrayOutputStream());
                dataoutputstream6.writeUTF(value);
                dataoutputstream6.flush();
                byte abyte6[] = bytearrayoutputstream6.toByteArray();
                recordStore.addRecord(abyte6, 0, abyte6.length);
                dataoutputstream6.close();
                bytearrayoutputstream6.close();
                ByteArrayOutputStream bytearrayoutputstream7;
                DataOutputStream dataoutputstream7 = new DataOutputStream(bytearrayoutputstream7 = new ByteArrayOutputStream());
                dataoutputstream7.writeUTF(value);
                dataoutputstream7.flush();
                byte abyte7[] = bytearrayoutputstream7.toByteArray();
                recordStore.addRecord(abyte7, 0, abyte7.length);
                dataoutputstream7.close();
                bytearrayoutputstream7.close();
                ByteArrayOutputStream bytearrayoutputstream8;
                DataOutputStream dataoutputstream8 = new DataOutputStream(bytearrayoutputstream8 = new ByteArrayOutputStream());
                dataoutputstream8.writeUTF(value);
                dataoutputstream8.flush();
                byte abyte8[] = bytearrayoutputstream8.toByteArray();
                recordStore.addRecord(abyte8, 0, abyte8.length);
                // The same byte array is added twice, so records 8 and 9 hold identical encodings,
                // like every other record from this branch.
                recordStore.addRecord(abyte8, 0, abyte8.length); // the ninth record
                dataoutputstream8.close();
                bytearrayoutputstream8.close();
            }
        }
        catch (Throwable throwable)
        {
            // A null value makes writeUTF throw NullPointerException, and a recordId with no
            // record makes setRecord throw; both reach the caller from here unchanged.
            throw rethrow(throwable);
        }
    }

    public final void loadRecords()
    {
        try
        {
            // Uses the same test as saveRecord: a next ID of 1 means nothing has ever been saved.
            if (recordStore.getNextRecordID() > 1)
            {
                // Visits every ID below the next one, which is 1 to 9 after saveRecord's first
                // call; an ID above 9 would be read but matched by none of the tests below.
                for (int i = 1; i < recordStore.getNextRecordID(); i++)
                {
                    // readUTF reverses saveRecord's writeUTF, reading the two-byte length and then
                    // that many encoded bytes back into a string.
                    ByteArrayInputStream bytearrayinputstream = new ByteArrayInputStream(recordStore.getRecord(i));
                    DataInputStream datainputstream = new DataInputStream(bytearrayinputstream);
                    // Each ID is tested on its own; exactly one of the nine tests holds for an ID
                    // from 1 to 9.
                    if (i == 1)
                    {
                        valueOne = datainputstream.readUTF();
                    }
                    if (i == 2)
                    {
                        valueTwo = datainputstream.readUTF();
                    }
                    if (i == 3)
                    {
                        valueThree = datainputstream.readUTF();
                    }
                    if (i == 4)
                    {
                        valueFour = datainputstream.readUTF();
                    }
                    if (i == 5)
                    {
                        valueFive = datainputstream.readUTF();
                    }
                    if (i == 6)
                    {
                        valueSix = datainputstream.readUTF();
                    }
                    if (i == 7)
                    {
                        valueSeven = datainputstream.readUTF();
                    }
                    if (i == 8)
                    {
                        valueEight = datainputstream.readUTF();
                    }
                    if (i == 9)
                    {
                        valueNine = datainputstream.readUTF();
                    }
                }

            }
            else
            {
                // With no saved data every value reads as "1", the same result as a first
                // saveRecord call with "1" would give.
                valueOne = "1";
                valueTwo = "1";
                valueThree = "1";
                valueFour = "1";
                valueFive = "1";
                valueSix = "1";
                valueSeven = "1";
                valueEight = "1";
                valueNine = "1";
            }
        }
        catch (Throwable throwable)
        {
            // Errors from getRecord or readUTF, such as a record too short for its length prefix,
            // leave here unchecked.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the method never returns, and callers write throw rethrow(...) only so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
