/*
 * Makes a deep copy by a round trip through an in-memory byte array: the object graph is
 * serialized, then deserialized into new instances. Every object reachable from a subclass's
 * fields must be Serializable, or writeObject throws NotSerializableException.
 */
package zyw.report.serializable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base of the copyable report elements. copy() writes this object out through Java serialization
 * and reads it back, so the copy shares no state with its original.
 */
public class SerialCloneable implements Serializable{

	private static final long serialVersionUID=-1556237186414385917L;

	public Object copy() throws Exception
	{
		ByteArrayOutputStream bout=new ByteArrayOutputStream();
		ObjectOutputStream out=new ObjectOutputStream(bout);
		out.writeObject(this);
		// Closing flushes the buffered object stream, so toByteArray sees the complete data.
		out.close();
		ObjectInputStream in=new ObjectInputStream(new ByteArrayInputStream(bout.toByteArray()));
		return in.readObject();
	}
}
