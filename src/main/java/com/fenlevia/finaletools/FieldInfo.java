package com.fenlevia.finaletools;

/**
 * Holds six short values, which can be read and written singly or as
 * four-byte values made of two adjacent entries (high half first).
 */
final class FieldInfo extends OtherNoInci {
    private final short[] values = {0, 0, 0, 0, 0, 0};

    FieldInfo(Pdk fx) {
        super(fx, Extag.XOT_FIELD_INFO);
    }

    short getValues(int index) {
        return values[index];
    }

    void setValues(int index, short value) {
        values[index] = value;
    }

    int getFourbyteValue(int index) {
        // index must be in 0..4 because index+1 is read too. The low half is masked, so {1, -1}
        // gives 131071.
        return (values[index] << 16) | (values[index + 1] & 0x0000FFFF);
    }

    void setFourbyteValue(int index, int value) {
        // The arithmetic shift keeps the sign, so -2 is stored as {-1, -2} and getFourbyteValue
        // reads it back unchanged.
        short valueHi = (short) ((value & 0xFFFF0000) >> 16);
        short valueLo = (short) (value & 0x0000FFFF);
        values[index] = valueHi;
        values[index + 1] = valueLo;
    }

}
