package com.nortevel.game.opengl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * util to operate float[] and bytes.
 * 
 *
 */
public class ByteUtil {
	/**
	 * count is in floats. A direct buffer in native order is what the GL pointer calls read.
	 */
	public static FloatBuffer floatBuffer(int count) {
		ByteBuffer directBuffer = ByteBuffer.allocateDirect(count * 4);
		directBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer fb = directBuffer.asFloatBuffer();
		return fb;
	}
	
	/**
	 * Setting the order changes buff itself as well. It must come before asFloatBuffer, because
	 * the view takes its order when it is created.
	 */
	public static FloatBuffer asFloatBuffer(ByteBuffer buff) {
		buff.order(ByteOrder.nativeOrder());
		FloatBuffer fb = buff.asFloatBuffer();
		return fb;
	}
	
	public static IntBuffer intBuffer(int count) {
		ByteBuffer directBuffer = ByteBuffer.allocateDirect(count * 4);
		directBuffer.order(ByteOrder.nativeOrder());
		
		IntBuffer ib = directBuffer.asIntBuffer();
		return ib;
	}
	
	public static IntBuffer asIntBuffer(ByteBuffer buff) {
		buff.order(ByteOrder.nativeOrder());
		IntBuffer ib = buff.asIntBuffer();
		return ib;
	}
	
	/**
	 * count is in shorts, so the buffer holds 2 * count bytes.
	 */
	public static ShortBuffer shortBuffer(int count) {
		ByteBuffer directBuffer = ByteBuffer.allocateDirect(count * 2);
		directBuffer.order(ByteOrder.nativeOrder());
		
		ShortBuffer ib = directBuffer.asShortBuffer();
		return ib;
	}
	
	public static ShortBuffer asShortBuffer(ByteBuffer buff) {
		buff.order(ByteOrder.nativeOrder());
		ShortBuffer ib = buff.asShortBuffer();
		return ib;
	}
	
	/**
	 * Unlike the other factories here, count is in bytes, not elements.
	 */
	public static ByteBuffer byteBuffer(int count) {
		ByteBuffer buffer = ByteBuffer.allocateDirect(count);
		buffer.order(ByteOrder.nativeOrder());
		
		return buffer;
	}
	
	/**
	 * Test int data. Exception will be thrown when int test fails.
	 */
	public static void testInt(int test) {
		// The value is written to bytes and read back. Any mismatch throws, with the input value
		// as the message.
		byte[] bytes = new byte[4];
		ByteUtil.writeInt(test, bytes);
		int result = ByteUtil.readInt(bytes);
		
		if (test != result) {
			throw new RuntimeException(test + "");
		}
	}
	
	/**
	 * Test short data. Exception will be thrown when short test fails.
	 */
	public static void testShort(short test) {
		// Only the first two bytes are used.
		byte[] bytes = new byte[4];
		ByteUtil.writeShort(test, bytes);
		short result = ByteUtil.readShort(bytes);
		
		if (test != result) {
			throw new RuntimeException(test + "");
		}
	}

	/**
	 * Writes a 2-byte short to an OutputStream.
	 */
	public static void writeShort(short shortValue, OutputStream out) throws IOException {
		out.write((byte) (shortValue >> 8));
		out.write((byte) (shortValue >> 0));
	}

	/**
	 * Reads a 2-byte short from an InputStream.
	 */
	public static short readShort(InputStream in) throws IOException {
		int bits = in.read() << 8 & 0xff00;
		bits += in.read() & 0xff;

		return (short) (bits);
	}

	/**
	 * Writes a 2-byte short to byte array.
	 */
	public static void writeShort(short shortValue, byte[] bytes) {
		bytes[0] = (byte) (shortValue >> 8);
		bytes[1] = (byte) (shortValue >> 0);
	}

	/**
	 * Writes a 2-byte short to byte array.
	 */
	public static void writeShort(short shortValue, byte[] bytes, int offset) {
		bytes[offset + 0] = (byte) (shortValue >> 8);
		bytes[offset + 1] = (byte) (shortValue >> 0);
	}

	/**
	 * Writes a 2-byte short to byte array with little ending byte order.
	 */
	public static void writeShortLittleEnding(short shortValue, byte[] bytes, int offset) {
		bytes[offset + 0] = (byte) (shortValue >> 0);
		bytes[offset + 1] = (byte) (shortValue >> 8);
	}

	/**
	 * Reads a 2-byte short from byte array.
	 */
	public static short readShort(byte[] bytes) {
		// Bytes are signed, so the masks stop sign extension. For example, {0x01, 0x80} gives
		// 0x0180 = 384, not a negative value.
		int bits = bytes[0] << 8 & 0xff00;
		bits += bytes[1] & 0xff;

		return (short) (bits);
	}

	/**
	 * Writes a 4-byte int to an OutputStream.
	 */
	public static void writeInt(int intValue, OutputStream out) throws IOException {
		out.write((byte) (intValue >> 24));
		out.write((byte) (intValue >> 16));
		out.write((byte) (intValue >> 8));
		out.write((byte) (intValue >> 0));
	}

	/**
	 * Reads a 4-byte int from an InputStream.
	 */
	public static int readInt(InputStream in) throws IOException {
		int bits = 0;

		bits = in.read() << 24 & 0xff000000;
		bits += in.read() << 16 & 0x00ff0000;
		bits += in.read() << 8 & 0x0000ff00;
		bits += in.read() & 0x000000ff;

		return bits;
	}

	/**
	 * Writes a 4-byte int to byte array.
	 */
	public static void writeInt(int intValue, byte[] bytes) {
		// This is big-endian, most significant byte first. For example, 0x01020304 gives {1, 2, 3,
		// 4}.
		bytes[0] = (byte) (intValue >> 24);
		bytes[1] = (byte) (intValue >> 16);
		bytes[2] = (byte) (intValue >> 8);
		bytes[3] = (byte) (intValue >> 0);
	}

	/**
	 * Writes a 4-byte int to byte array.
	 */
	public static void writeInt(int intValue, byte[] bytes, int offset) {
		bytes[offset + 0] = (byte) (intValue >> 24);
		bytes[offset + 1] = (byte) (intValue >> 16);
		bytes[offset + 2] = (byte) (intValue >> 8);
		bytes[offset + 3] = (byte) (intValue >> 0);
	}

	/**
	 * Writes a 4-byte int to byte array with little ending byte order.
	 */
	public static void writeIntLittleEnding(int intValue, byte[] bytes, int offset) {
		// This is the reverse order. For example, 0x01020304 gives {4, 3, 2, 1} starting at
		// offset.
		bytes[offset + 3] = (byte) (intValue >> 24);
		bytes[offset + 2] = (byte) (intValue >> 16);
		bytes[offset + 1] = (byte) (intValue >> 8);
		bytes[offset + 0] = (byte) (intValue >> 0);
	}

	/**
	 * Reads a 4-byte int from byte array.
	 */
	public static int readInt(byte[] bytes) {
		int bits = 0;

		// Each byte is masked to its own 8 bits, so a negative byte cannot fill the higher bits.
		bits = bytes[0] << 24 & 0xff000000;
		bits += bytes[1] << 16 & 0x00ff0000;
		bits += bytes[2] << 8 & 0x0000ff00;
		bits += bytes[3] & 0x000000ff;

		return bits;
	}

	/**
	 * provide a combination of two int as a long value.
	 */
	public static long getLong(int[] array) {
		// The masks stop a negative low int from sign-extending over the high half. For example,
		// {1, -1} gives 0x00000001FFFFFFFF.
		return ((array[0] & 0xffffffffL) << 32) | (array[1] & 0xffffffffL);
	}

	/**
	 * Splits a long value into two ints.
	 */
	public static void setLong(int[] array, long value) {
		// The unsigned shift takes the high word. This is the inverse of getLong.
		array[0] = (int) (value >>> 32);
		array[1] = (int) (value);
	}

	 public static byte[] toBytes(float[] floats) {
		int floatCount = floats.length;
		int bytesLength = floatCount * 4;
		byte[] bytes = new byte[bytesLength];

		ByteOrder ending = ByteOrder.nativeOrder();
		if (ending == ByteOrder.BIG_ENDIAN) {// big ending
			// The update runs i++ before fi = i * 4, so fi is always the byte offset of float i.
			// The bytes follow native order, to match a native-order buffer.
			for (int i = 0, fi = 0; i < floatCount; i++, fi = i * 4) {
				int data = Float.floatToIntBits(floats[i]);
				ByteUtil.writeInt(data, bytes, fi);
			}
		} else {// little ending
			for (int i = 0, fi = 0; i < floatCount; i++, fi = i * 4) {
				int data = Float.floatToIntBits(floats[i]);
				ByteUtil.writeIntLittleEnding(data, bytes, fi);
			}
		}

		return bytes;
	}

	/**
	 * buf needs room for count * data.length shorts. The position is reset to 0 so GL reads from
	 * the start.
	 */
	public static void fillBuffer(ShortBuffer buf, short[] data, int count) {
		for (int i = 0; i < count; i++) {
			buf.put(data);
		}
		((Buffer) buf).position(0);
	}

	/**
	 * Fill buffer with data repeated count times, each repetition offset by a further increament.
	 */
	public static void fillBuffer(ShortBuffer buf, short[] data, int count,
			int increament) {
		// Repetition i adds i * increament. For example, data {0, 1, 2}, count 2 and increament 4
		// give 0,1,2,4,5,6. Sums above 32767 wrap in the short cast.
		int len = data.length;
		int increaseLen = 0;
		for (int i = 0; i < count; i++, increaseLen += increament) {
			for (int j = 0; j < len; j++) {
				buf.put((short) (data[j] + increaseLen));
			}
		}
		((Buffer) buf).position(0);
	}

	/**
	 * Fill buffer with the given range of data repeated count times, each repetition offset by a further increament.
	 */
	public static void fillBuffer(ShortBuffer buf, short[] data, int begin,
			int length, int count, int increament) {
		// Only data[begin] up to data[begin + length - 1] is copied each time.
		int len = begin + length;
		int increaseLen = 0;
		for (int i = 0; i < count; i++, increaseLen += increament) {
			for (int j = begin; j < len; j++) {
				buf.put((short) (data[j] + increaseLen));
			}
		}
		((Buffer) buf).position(0);
	}

	public static void fillBuffer(FloatBuffer buf, float[] data, int count) {
		for (int i = 0; i < count; i++) {
			buf.put(data);
		}
		((Buffer) buf).position(0);
	}

	public static void fillBuffer(FloatBuffer buf, float[] data, int begin,
			int length, int count) {
		for (int i = 0; i < count; i++) {
			buf.put(data, begin, length);
		}
		((Buffer) buf).position(0);
	}
}
