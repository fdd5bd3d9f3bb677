/*
 * Deep-copies an object by writing it with Java serialization into a byte array and reading it
 * back, so every object it reaches must be Serializable.
 */
package com.velvilix.common.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 通过序列化深拷贝对象
 */
public class DeepCopy {

	@SuppressWarnings("unchecked")
	public static <T> T deepCopy(T src) throws IOException, ClassNotFoundException {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(byteOut)) {
			out.writeObject(src);
		}
		// This runs after the writer is closed, which flushes its buffered bytes into byteOut.
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(byteOut.toByteArray()))) {
			return (T) in.readObject();
		}
	}
}
