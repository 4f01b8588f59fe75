/*
 * Accumulates bytes in a growable array: writeByte and writeBytes append at position length and
 * enlarge buffer when it is full, and toByteArray or toString read back only the first length
 * bytes.
 */
package com.wellebex.cache.bytes;

public final class ByteBuilder {
   /**
    * Count of valid bytes; buffer slots at and past this index are spare capacity.
    */
   protected int length;
   protected byte[] buffer;

   public ByteBuilder() {
       this(32);
   }

   public ByteBuilder(int initialSize) {
       if (initialSize >= 0) {
          buffer = new byte[initialSize];
       } else {
          throw new IllegalArgumentException("Negative initial size: "
                   + initialSize);
       }
   }

   public final void writeByte(int b) {
       int newLength = length + 1;
       if (newLength > buffer.length) {
           // Capacity doubles, or jumps straight to the needed size when doubling is not enough: a
           // full 32-byte buffer grows to 64, and an initial size of 0 grows to 1 because 0
           // shifted is still 0.
           byte newBuffer[] = new byte[Math.max(buffer.length << 1, newLength)];
           System.arraycopy(buffer, 0, newBuffer, 0, length);
           buffer = newBuffer;
       }
       buffer[length] = (byte) b;
       length = newLength;
      
   }

   public final void writeBytes(byte[] b) {
       int len = b.length;
       if ((b.length - 0) < 0 || (len < 0) || (len + 0) > b.length
               || (len + 0) < 0) {
           throw new IndexOutOfBoundsException();
       }
       // An empty array returns before any growth.
       if (len == 0) {
           return;
       }
       int newLength = length + len;
       if (newLength > buffer.length) {
           byte newBuffer[] = new byte[Math.max(buffer.length << 1, newLength)];
           System.arraycopy(buffer, 0, newBuffer, 0, length);
           buffer = newBuffer;
       }
       System.arraycopy(b, 0, buffer, length, len);
       length = newLength;
   }

   public final byte[] toByteArray() {
       byte ret[] = new byte[length];
       System.arraycopy(buffer, 0, ret, 0, length);
       return ret;
   }


   @Override
   public final String toString() {
       // Decodes with the platform default charset, not any encoding chosen by the caller.
       return new String(buffer, 0, length);
   }

}
