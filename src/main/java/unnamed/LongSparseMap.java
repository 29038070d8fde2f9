/*
 * Implements a map from long keys to objects using two parallel arrays kept sorted by key and
 * searched by binary search. Deletion only swaps a value for a shared DELETED marker and sets
 * needsCompaction. The next size(), keyAt(), valueAt() or growth-triggering put() then squeezes
 * out marked entries. This lazy approach keeps a delete from shifting the arrays. Capacities are
 * rounded to allocation-friendly sizes.
 */
package unnamed;

import java.util.Arrays;

public final class LongSparseMap implements Cloneable {
	/**
	 * Set by delete when a DELETED marker is written, and cleared by each compaction pass.
	 */
	public boolean needsCompaction;
	/**
	 * Counts used slots, including DELETED ones, until a compaction runs. size() returns only live
	 * entries.
	 */
	public int size;
	public long[] keys;
	public Object[] values;

	public LongSparseMap() {
		// The default request of 10 rounds up to a capacity of 14 (see the sizing loop).
		this(10);
	}

	public LongSparseMap(int initialCapacity) {
		int capacityBytes;
		// A capacity of zero shares the empty helper arrays. The first put then grows them.
		if (initialCapacity == 0) {
			this.keys = ArrayHelpers.EMPTY_LONGS;
			this.values = ArrayHelpers.EMPTY_OBJECTS;
		} else {
			capacityBytes = initialCapacity * 8;
			int index = 4;

			// Round up to the next allocation-friendly size.
			while (index < 32) {
				// Tries sizes of 2^n minus 12 bytes, starting at n = 4. For 10 entries, the 80
				// bytes needed exceed 4, 20 and 52, so 116 is chosen, and 116 / 8 gives 14 slots.
				int candidate = (1 << index) - 12;
				if (capacityBytes <= candidate) {
					capacityBytes = candidate;
					break;
				}

				++index;
			}

			initialCapacity = capacityBytes / 8;
			this.keys = new long[initialCapacity];
			this.values = new Object[initialCapacity];
		}

	}

	public final Object get(long key) {
		// A hit on a slot holding the DELETED marker is treated as absent, so both missing and
		// deleted keys return null.
		int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
		if (index >= 0) {
			Object value = this.values[index];
			if (value != Launcher.DELETED) {
				return value;
			}
		}
		return null;
	}

	public final long keyAt(int index) {
		if (index >= 0) {
			int count = this.size;
			if (index < count) {
				// Compacts before indexing so positions count only live entries.
				if (this.needsCompaction) {
					long[] keys = this.keys;
					Object[] values = this.values;
					int writeIndex = 0;

					// Drop deleted entries so indices are dense.
					for (int readIndex = 0; readIndex < count; ++readIndex) {
						Object value = values[readIndex];
						if (value != Launcher.DELETED) {
							if (readIndex != writeIndex) {
								keys[writeIndex] = keys[readIndex];
								values[writeIndex] = value;
								values[readIndex] = null;
							}

							++writeIndex;
						}
					}

					this.needsCompaction = false;
					this.size = writeIndex;
				}

				return this.keys[index];
			}
		}

		// Reports an index outside 0..size-1. The return after it only satisfies the compiler.
		Callbacks.throwIndexOutOfBounds(HashUtils.appendInt("Expected index to be within 0..size()-1, but was ", index));
		return 0L;
	}

	public final void put(long key, Object value) {
		Object deletedMarker = Launcher.DELETED;
		int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
		if (index >= 0) {
			this.values[index] = value;
		} else {
			// A negative search result is the bitwise complement of the insertion point that keeps
			// the keys sorted.
			index = ~index;
			// If the insertion point holds a deleted slot, that slot is reused in place. Since the
			// key belongs exactly there, nothing needs to shift.
			if (index < this.size && this.values[index] == deletedMarker) {
				this.keys[index] = key;
				this.values[index] = value;
			} else {
				if (this.needsCompaction) {
					int count = this.size;
					long[] keys = this.keys;
					// Compacts only when the arrays are full, then searches again, because
					// removing deleted entries moves the insertion point.
					if (count >= keys.length) {
						Object[] values = this.values;
						int writeIndex = 0;

						for (int readIndex = 0; readIndex < count; ++readIndex) {
							Object current = values[readIndex];
							if (current != deletedMarker) {
								if (readIndex != writeIndex) {
									keys[writeIndex] = keys[readIndex];
									values[writeIndex] = current;
									values[readIndex] = null;
								}

								++writeIndex;
							}
						}

						this.needsCompaction = false;
						this.size = writeIndex;
						index = ArrayHelpers.binarySearch(this.keys, writeIndex, key);
						index = ~index;
					}
				}

				if (this.size >= this.keys.length) {
					// Growth uses the same rounding as the constructor. At size 14, 120 bytes
					// rounds up to 244, which gives 30 slots.
					int capacityBytes = (this.size + 1) * 8;
					int shift = 4;

					while (shift < 32) {
						int candidate = (1 << shift) - 12;
						if (capacityBytes <= candidate) {
							capacityBytes = candidate;
							break;
						}

						++shift;
					}

					int newCapacity = capacityBytes / 8;
					this.keys = Arrays.copyOf(this.keys, newCapacity);
					this.values = Arrays.copyOf(this.values, newCapacity);
				}

				// When inserting before the end, entries from index onward are moved one slot
				// right to open the gap. Appending needs no move.
				if (this.size - index != 0) {
					ArrayCopies.copyLongs(this.keys, this.keys, index + 1, index, this.size);
					ArrayCopies.copyObjects(this.values, this.values, index + 1, index, this.size);
				}

				this.keys[index] = key;
				this.values[index] = value;
				++this.size;
			}
		}
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		Object cloned = super.clone();
		cloned.getClass();
		LongSparseMap clone = (LongSparseMap) cloned;
		// The arrays are cloned so the copy and the original can change independently. The stored
		// values themselves are shared, since array clone is shallow.
		clone.keys = (long[]) this.keys.clone();
		clone.values = (Object[]) this.values.clone();
		return clone;
	}

	public final void delete(long key) {
		int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
		// Deleting a missing or already-deleted key changes nothing and leaves needsCompaction as
		// it was.
		if (index >= 0 && this.values[index] != Launcher.DELETED) {
			this.values[index] = Launcher.DELETED;
			this.needsCompaction = true;
		}

	}

	public final int size() {
		if (this.needsCompaction) {
			int count = this.size;
			long[] keys = this.keys;
			Object[] values = this.values;
			int writeIndex = 0;

			for (int readIndex = 0; readIndex < count; ++readIndex) {
				Object current = values[readIndex];
				if (current != Launcher.DELETED) {
					if (readIndex != writeIndex) {
						keys[writeIndex] = keys[readIndex];
						values[writeIndex] = current;
						values[readIndex] = null;
					}

					++writeIndex;
				}
			}

			this.needsCompaction = false;
			this.size = writeIndex;
		}

		return this.size;
	}

	public final Object valueAt(int index) {
		if (index >= 0) {
			int count = this.size;
			if (index < count) {
				if (this.needsCompaction) {
					long[] keys = this.keys;
					Object[] values = this.values;
					int writeIndex = 0;

					for (int readIndex = 0; readIndex < count; ++readIndex) {
						Object current = values[readIndex];
						if (current != Launcher.DELETED) {
							if (readIndex != writeIndex) {
								keys[writeIndex] = keys[readIndex];
								values[writeIndex] = current;
								values[readIndex] = null;
							}

							++writeIndex;
						}
					}

					this.needsCompaction = false;
					this.size = writeIndex;
				}

				return this.values[index];
			}
		}

		Callbacks.throwIndexOutOfBounds(HashUtils.appendInt("Expected index to be within 0..size()-1, but was ", index));
		return null;
	}

	@Override
	public final String toString() {
		String result;
		// Calling size() first compacts, so the loop below visits only live entries. For example,
		// keys 1 and 5 print as {1=a, 5=b}.
		if (this.size() <= 0) {
			result = "{}";
		} else {
			int size = this.size;
			StringBuilder out = new StringBuilder(size * 28);
			out.append('{');

			for (int index = 0; index < size; ++index) {
				if (index > 0) {
					out.append(", ");
				}

				out.append(this.keyAt(index));
				out.append('=');
				Object value = this.valueAt(index);
				// A value that is this map itself is printed as a placeholder, which avoids
				// endless recursion into its own toString.
				if (value != this) {
					out.append(value);
				} else {
					out.append("(this Map)");
				}
			}

			out.append('}');
			result = out.toString();
		}

		return result;
	}
}
