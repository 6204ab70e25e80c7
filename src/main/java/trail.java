/*
 * Keeps the trial state in the "awroDic" record store, which is created on first open. Each record
 * holds two writeUTF strings, a name and a value, and only the last two characters are read back.
 * updateRecord(0) spends one use by lowering the numeric value by 11 until it becomes "**", while
 * any other mode writes "++" to mark registration. Dic calls view first, then addRecord or
 * updateRecord.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class trail {

    private RecordStore recordStore;
    public int id = 0;
    /**
     * view adds to num without resetting it, so the count accumulates across calls.
     */
    public int num = 0;
    public int val = 10;

    public trail() throws RecordStoreException {

        recordStore = RecordStore.openRecordStore("awroDic", true);
    }

    public void addRecord(final String name, final String phone) throws RecordStoreException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            // writeUTF puts a two-byte length before each string, so "trail" then "44" is stored
            // as 2+5+2+2 = 11 bytes ending in "44".
            dos.writeUTF(name);
            dos.writeUTF(phone);

        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        id = recordStore.addRecord(baos.toByteArray(), 0, baos.toByteArray().length);
        System.out.println("Record id = " + id);

    }

    public void addNewValue(final int recordId, final String name,
            final String phone) throws RecordStoreException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            dos.writeUTF(name);
            dos.writeUTF(phone);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // setRecord replaces the whole record at recordId with the new pair.
        recordStore.setRecord(recordId, baos.toByteArray(), 0,
                baos.toByteArray().length);


    }

    public void view() throws RecordStoreException {
        if (recordStore != null) {
            RecordEnumeration dataset = null;
            try {
                // With no filter and no comparator, the enumeration visits every record.
                dataset = recordStore.enumerateRecords(null, null, false);
                while (dataset.hasNextElement()) {
                    dataset.nextRecordId();
                    num++;
                }
            } catch (RecordStoreException except) {
                System.out.println("error");
            }
        }
    }

    public String getRecord(final int recordId) {
        try {
            byte[] record = new byte[95000];
            record = recordStore.getRecord(recordId);
            try {
                String ss = new String(record, "UTF-8");
                // The whole record is decoded, length prefixes included, and only its last two
                // characters are returned, so only two-character values such as "44", "**" and
                // "++" come back whole.
                return ss.substring(ss.length() - 2, ss.length());
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
                return ("");
            }

        } catch (RecordStoreNotOpenException ex) {
            ex.printStackTrace();
            return ("");
        } catch (InvalidRecordIDException ex) {
            ex.printStackTrace();
            return ("");
        } catch (RecordStoreException ex) {
            ex.printStackTrace();
            return ("");
        }


    }

    int updateRecord(int mode) {
        try {
            RecordEnumeration re = recordStore.enumerateRecords(null, null,
                    false);
            while (re.hasNextElement()) {
                // This local id shadows the id field.
                int id = re.nextRecordId();
                String t = getRecord(id);
                System.out.println(t);
                if (mode == 0) {
                    // "**" means the uses are spent and "++" means registered; any other value is
                    // parsed as a count.
                    if (t.substring(t.length() - 2, t.length()).equals("**")) {
                        return 0;
                    } else if (t.substring(t.length() - 2, t.length()).equals("++")) {
                        return 1;
                    } else {
                        // The count steps down by 11, from 44 to 33, 22 and 11; at 11 or below the
                        // record becomes "**" and 0 is returned.
                        if (Integer.parseInt(t) > 11) {
                            addNewValue(id, "trail", (Integer.parseInt(t) - 11) + "");
                        } else {
                            addNewValue(id, "trail", "**");
                            return 0;
                        }
                    }

                } else {
                    // Any mode other than 0 overwrites each record with "++", and the loop runs to
                    // the end.
                    addNewValue(id, "trail", "++");
                }

            }

        } catch (RecordStoreException rse) {
            rse.printStackTrace();
            // A store failure returns 1, which Dic treats as uses remaining.
            return 1;
        }
        // Reached after the count was lowered or after registration was marked, so the caller goes
        // on to the lookup form.
        return 1;
    }

    void close() throws RecordStoreException {
        try {
            // Closing a store that is not open is silently ignored.
            recordStore.closeRecordStore();
        } catch (RecordStoreNotOpenException rsno) {
        }
    }
}
