package com.velvilix.stardfile.parser.menum;

import java.io.Serializable;

/**
 * Base of the key/value constant classes; subclasses hold the constants as static fields.
 */
public class Menum<K, V> implements Serializable {

	private static final long serialVersionUID = 1L;

	public final K key;

	public final V value;

	public Menum(K key, V value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Collections call equals(Object), which this overload does not replace, so they compare Menum
	 * instances by identity.
	 */
	public boolean equals(Menum<K, V> mEnum) {
		if (mEnum == null)
			return false;
		// Compared as text, so key 1 equals key "1", and null equals "null".
		return String.valueOf(key).equals(String.valueOf(mEnum.key)) && String.valueOf(value).equals(String.valueOf(mEnum.value));
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
