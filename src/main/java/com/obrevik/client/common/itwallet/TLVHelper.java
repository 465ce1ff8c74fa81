/*
 * Builds and reads tag-length-value byte sequences. The instance add methods append a one-byte
 * tag, a length and a payload to an in-memory stream in call order, and getBytes returns
 * everything written so far, since the stream is never reset. The static Parse splits such an
 * array back into a map from tag to payload.
 */
package com.obrevik.client.common.itwallet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TLVHelper {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream outputStream = new DataOutputStream(bytes);

    public TLVHelper() {
    }

    /**
     * A null string writes nothing; otherwise the UTF-8 bytes are written. For example, 300 bytes
     * are written as 0x82, 0x01, 0x2C, and 200 bytes as 0x81, 200.
     */
    public void addString(byte tag, String string) throws IOException {
        if(string != null){
            outputStream.writeByte(tag);
            byte[] b = string.getBytes("UTF-8");
            // 0x81 marks a single following length byte for lengths 128 to 255; 0x82 marks two
            // bytes, high byte first, for longer ones.
            if(b.length > 255) {
                outputStream.writeByte(0x82);
                outputStream.writeByte(b.length >> 8);
            } else if(b.length > 127) {
                outputStream.writeByte(0x81);
            }
            outputStream.writeByte(b.length);
            outputStream.write(b);
        }
    }

    public void addInt(byte tag, int data) throws IOException {
        outputStream.writeByte(tag);
        outputStream.writeByte(4); // length
        // writeInt emits the four bytes high byte first.
        outputStream.writeInt(data);
    }

    public void addShort(byte tag, short data) throws IOException {
        outputStream.writeByte(tag);
        outputStream.writeByte(2); // length of short
        outputStream.writeShort(data);
    }

    public void addByte(byte tag, byte data) throws IOException {
        outputStream.writeByte(tag);
        outputStream.writeByte(1); // length
        outputStream.writeByte(data);
    }

    public void addChar(byte tag, char data) throws IOException {
        outputStream.writeByte(tag);
        outputStream.writeByte(2); // length of char
        // writeChar emits the two bytes of the char high byte first.
        outputStream.writeChar(data);
    }

    public byte[] getBytes() throws IOException {
        // Flushing first ensures that all data written through the data stream has reached the
        // byte buffer.
        outputStream.flush();
        return bytes.toByteArray();
    }

    //simple implementation without complex logic
    public static Map<Byte, byte[]> Parse(byte[] data){

        Map<Byte, byte[]> tlvMap = new HashMap<>();
        int index = 0;
        int length = data.length;

        // A zero tag byte stops parsing and anything after it is ignored; a repeated tag keeps
        // only its last payload.
        while(index < length) {
            byte tag = data[index];
            if(tag == 0) {
                break;
            }
            index++;
            if(index >= length) {
                throw new IllegalArgumentException("TLV length is missing");
            }
            // The byte is read signed, so a single length byte from 0x80 upward that is not one of
            // the two markers becomes negative and is rejected by the bounds check below.
            int tagLength = data[index];
            index++;
            if((tagLength & 0xff) == 0x81) {
               if(index >= length) {
                   throw new IllegalArgumentException("TLV length is missing");
               }
               tagLength = data[index] & 0xff;
               index++;
            } else if((tagLength & 0xff) == 0x82){
                if(length - index < 2) {
                    throw new IllegalArgumentException("TLV length is missing");
                }
                // The two length bytes are read high byte first and masked to the range 0 to
                // 65535.
                tagLength = ByteBuffer.wrap(Arrays.copyOfRange(data, index, index + 2)).getShort() & 0xffff;
               index += 2;
            }
            // This check keeps copyOfRange within the array, so a short payload is never padded.
            if(tagLength < 0 || tagLength > length - index) {
                throw new IllegalArgumentException("TLV length exceeds data");
            }
            byte[] tagData = Arrays.copyOfRange(data, index, index + tagLength);
            index += tagLength;
            tlvMap.put(tag, tagData);
        }

        return tlvMap;
    }
}
