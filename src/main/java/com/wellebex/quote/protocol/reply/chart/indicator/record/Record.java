/*
 * Decodes one record from a reply body whose layout comes from a shared list of field ids: an
 * 8-byte key, then one value per id in list order. The constructor walks that list and passes each
 * id and the current offset to parseField. parseField stores the value in the matching field and
 * returns its byte width, which the constructor adds to both the offset and size. size therefore
 * ends as the record's full byte length, which the caller uses to find the next record. Fields
 * whose id is not listed keep their Java default (0, 0f or null), and getters only return stored
 * values, apart from the two totals that add five int fields.
 */
package com.wellebex.quote.protocol.reply.chart.indicator.record;

import com.wellebex.core.packet.AmountValue;
import com.wellebex.core.packet.FieldId;
import com.wellebex.cache.bytes.ByteConverter;
import com.wellebex.cache.bytes.LittleEndianReader;

import java.io.UnsupportedEncodingException;

public final class Record {
  private int version;
  private float scale;
  private long sequence;
  private float rate;
  private String name; //($1)名称
  private FieldId key;
  /**
   * Running count of bytes this record takes from the body: the 8 key bytes plus every width
   * parseField returned. RecordSet advances by this value to reach the next record.
   */
  private int size = 0;

  /**
   * Built by AmountValue from the bytes at field 117's offset. The width counted for that field
   * comes from the 2-byte prefix read in parseField, not from this object.
   */
  private AmountValue extra;
  private long totalAmount;
  private long totalVolume;
  private int fieldCountA;
  private int fieldCountB;
  private int fieldCountC;
  private long maxSeq;
  private long minSeq;
  private long deadline;
  private long stampB;
  private long stampC;
  private long stampD;
  private long stampE;
  private long stampF;
  /**
   * Written by both id -16 (one byte) and id -15 (four bytes). If both are listed, the later one
   * in the list decides the value.
   */
  private int byteCode;

  private int dataA;
  private int dataB;
  private int dataC;
  private int dataD;
  private int dataE;
  private int dataF;
  private int dataG;
  private int dataH;
  private int dataI;

  private int kindCode;
  private String nameCode;
  private String aliasName;

  private int type;
  private int code;
  private float openPrice;
  private float highPrice;
  private float lowPrice;
  private float lastPrice;
  private float avgPriceB;
  private float openVolume;
  private float latestPrice;
  private float highLimit;
  private float pricePrecision;
  private float refPrice;
  private float netChange;
  private float changeRate;
  private float turnoverRate;
  private float peRatio;
  private float midPrice;
  private float marketCap;
  private float avgPrice;
  private float amplitude;
  private float dividend;
  private float eps;
  private float bookValue;
  private float totalBid;
  private float totalAsk;
  private float bidPrice;
  private float bidVolume;
  private float askPrice;
  private float askVolume;
  private float turnover;
  private float openInterest;
  private float openInterestChange;
  private float settlePrice;
  private float auctionPrice;
  private float preSettle;
  private float lowLimit;
  private float limitUp;
  private float preClose;
  private float priceSpread;
  /**
   * Holds the integer read for id 73, widened to float, so values above 2^24 may lose their lowest
   * digits.
   */
  private float depth;

  private int marketCode;
  private int boardType;
  private int boardCode;

  private float weight;
  private long timestamp;
  private int flags;
  private int status;
  private int trendFlag;
  private int sideA;
  private int sideB;
  private int sideC;
  private int lotSize;
  private int channelType;
  private int channelId;
  private int slot;
  private int tagIndex;
  private int order;
  private int level;
  private float ratio;
  private int index;
  /**
   * Set from a 4-byte integer, so it only ever holds a whole number.
   */
  private float feeRate;
  private int group;
  private short shortCode;
  private int bucket;
  private int category;
  private int maxLot;
  private int priceTick;
  private int groupFlagA;
  private int groupFlagB;
  private int groupFlagC;
  private int groupFlagD;
  private int minLot;
  private int accountType;
  private int accountGroup;
  private int flagA;

  /**
   * fieldSet lists the ids of every value in the record, in order. pos is the offset of the
   * record's first key byte in body.
   */
  public Record(byte[] fieldSet, byte[] body, int pos) {
    try {
      // If FieldId cannot be built, the trace is printed, key stays null and decoding goes on,
      // still treating the first 8 bytes as the key.
      this.key = new FieldId(body, pos);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // the key always takes the first 8 bytes of a record
    pos += 8;
    this.size = 8;

    // Each step moves both the read offset and size, so after the loop size equals pos minus the
    // starting offset. Example: ids {98, 1, 93} with a name length byte of 3 give size 8 + 4 + 4 +
    // 2 = 18. An id listed twice is read twice, and the second value overwrites the first.
    for (int i = 0; i < fieldSet.length; i++) {
      int step = parseField(fieldSet[i], body, pos);
      pos += step;
      size += step;
    }
  }

  // reads one field and returns the number of bytes it takes, 0 for an unknown id
  private int parseField(byte id, byte[] body, int pos) {
    // Each case reads at pos, stores into one field and returns how many bytes that value
    // occupies. The returned width must match the wire layout exactly, because every later field
    // in this record, and every later record, is located by adding these widths up.
    switch (id) {
      case 1:
        // The length is one unsigned byte, 0 to 255, and the text follows it. A length running
        // past the end of body makes new String throw IndexOutOfBoundsException, which is not
        // caught here and leaves the constructor.
        int nameLen = body[pos] & 0xff;
        try {
          this.name = new String(body, pos + 1, nameLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          // UTF-8 is always available
        }
        // Example: a length byte of 5 makes this field take 6 bytes.
        return 1 + nameLen;
      case 98: //'b'
        this.version = ByteConverter.readIntLe(body, pos);
        return 4;
      case 106: //'j'
        this.scale = ByteConverter.readFloatLe(body, pos);
        return 4;
      // body[pos] is a signed byte, so bytes 0x80 to 0xFF are stored as negative ints; for example
      // 0xF0 becomes -16.
      case -16:
        this.byteCode = body[pos];
        return 1;
      case -15:
        this.byteCode = LittleEndianReader.readInt(body, pos);
        return 4;
      case -4:
        this.fieldCountC = ByteConverter.readIntLe(body, pos);
        return 4;
      case -3:
        this.fieldCountA = ByteConverter.readIntLe(body, pos);
        return 4;
      case -2:
        // Ids -1, -2, -6 to -9 and -11 to -14 each take 8 bytes into long fields. Every other
        // fixed-size id takes 4 bytes, except -16 (1 byte) and 93 (2 bytes).
        this.totalVolume = LittleEndianReader.readLong(body, pos);
        return 8;
      case -1:
        this.totalAmount = LittleEndianReader.readLong(body, pos);
        return 8;
      case -11:
        this.deadline = LittleEndianReader.readLong(body, pos);
        return 8;
      case -9:
        this.stampC = LittleEndianReader.readLong(body, pos);
        return 8;
      case -8:
        this.stampB = LittleEndianReader.readLong(body, pos);
        return 8;
      case -7:
        this.minSeq = LittleEndianReader.readLong(body, pos);
        return 8;
      case -6:
        this.maxSeq = LittleEndianReader.readLong(body, pos);
        return 8;
      case -5:
        this.fieldCountB = ByteConverter.readIntLe(body, pos);
        return 4;
      case -14:
        this.stampF = LittleEndianReader.readLong(body, pos);
        return 8;
      case -13:
        this.stampE = LittleEndianReader.readLong(body, pos);
        return 8;
      case -12:
        this.stampD = LittleEndianReader.readLong(body, pos);
        return 8;
      case 2:
        this.order = ByteConverter.readIntLe(body, pos);
        return 4;
      case 3:
        this.timestamp = LittleEndianReader.readUnsignedInt(body, pos);
        return 4;
      case 4:
        this.rate = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 5:
        this.askPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 6:
        // The int is turned into decimal text and parsed back as a float, which gives the same
        // value as a direct cast; for example 250 becomes "250" and then 250.0f.
        this.feeRate = Float.parseFloat("" + ByteConverter.readIntLe(body, pos));
        return 4;
      case 7:
        this.bidPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 72:
        this.flags = ByteConverter.readIntLe(body, pos);
        return 4;
      case 73:
        this.depth = ByteConverter.readIntLe(body, pos);
        return 4;
      // Ids 74 to 76 are skipped: their 4 bytes still count toward the offset and size, but
      // nothing is stored.
      case 74:
      case 75:
      case 76:
        return 4;
      case 8:
        this.lowPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 9:
        this.lastPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 10:
        this.avgPriceB = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 11:
        this.openVolume = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 12:
        this.openPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 13:
        this.latestPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 14:
        this.highPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 15:
        this.pricePrecision = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 17:
        this.settlePrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 18:
        this.highLimit = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 19:
        this.preSettle = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 20:
        this.refPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 21:
        this.auctionPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 22:
        this.lowLimit = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 23:
        this.turnoverRate = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 24:
        this.preClose = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 25:
        this.peRatio = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 26:
        this.totalBid = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 27:
        this.openInterestChange = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 28:
        this.midPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 29:
        this.marketCap = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 30:
        this.bookValue = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 31:
        this.limitUp = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 33:
        this.priceSpread = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 34:
        this.avgPrice = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 35:
        this.netChange = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 36:
        this.eps = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 37:
        this.dividend = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 38:
        this.changeRate = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 39:
        this.amplitude = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 40:
        this.openInterest = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 41:
        this.turnover = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 42:
        this.bidVolume = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 43:
        this.totalAsk = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 44:
        this.askVolume = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 46:
        this.marketCode = ByteConverter.readIntLe(body, pos);
        return 4;
      case 47:
        this.boardCode = ByteConverter.readIntLe(body, pos);
        return 4;
      case 48:
        this.boardType = ByteConverter.readIntLe(body, pos);
        return 4;
      case 49:
        this.level = ByteConverter.readIntLe(body, pos);
        return 4;
      case 50:
        this.sequence = LittleEndianReader.readUnsignedInt(body, pos);
        return 4;
      case 51:
        this.weight = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 52:
        this.code = ByteConverter.readIntLe(body, pos);
        return 4;
      case 53:
        this.type = ByteConverter.readIntLe(body, pos);
        return 4;
      case 54:
        this.dataE = ByteConverter.readIntLe(body, pos);
        return 4;
      case 55:
        this.dataA = ByteConverter.readIntLe(body, pos);
        return 4;
      case 56:
        this.dataF = ByteConverter.readIntLe(body, pos);
        return 4;
      case 57:
        this.dataB = ByteConverter.readIntLe(body, pos);
        return 4;
      case 58:
        this.dataG = ByteConverter.readIntLe(body, pos);
        return 4;
      case 59:
        this.dataC = ByteConverter.readIntLe(body, pos);
        return 4;
      case 60:
        this.dataH = ByteConverter.readIntLe(body, pos);
        return 4;
      case 61:
        this.dataD = ByteConverter.readIntLe(body, pos);
        return 4;
      case 62:
        this.category = ByteConverter.readIntLe(body, pos);
        return 4;
      case 63:
        this.index = ByteConverter.readIntLe(body, pos);
        return 4;
      case 64:
        this.groupFlagA = ByteConverter.readIntLe(body, pos);
        return 4;
      case 65:
        this.sideA = ByteConverter.readIntLe(body, pos);
        return 4;
      case 66:
        this.groupFlagB = ByteConverter.readIntLe(body, pos);
        return 4;
      case 67:
        this.sideB = ByteConverter.readIntLe(body, pos);
        return 4;
      case 68:
        this.groupFlagC = ByteConverter.readIntLe(body, pos);
        return 4;
      case 69:
        this.sideC = ByteConverter.readIntLe(body, pos);
        return 4;
      case 70:
        this.groupFlagD = ByteConverter.readIntLe(body, pos);
        return 4;
      case 71:
        this.channelId = ByteConverter.readIntLe(body, pos);
        return 4;
      case 77:
        this.group = ByteConverter.readIntLe(body, pos);
        return 4;
      case 78:
        this.ratio = ByteConverter.readFloatLe(body, pos);
        return 4;
      case 79:
        this.flagA = ByteConverter.readIntLe(body, pos);
        return 4;
      case 80:
        this.accountType = ByteConverter.readIntLe(body, pos);
        return 4;
      case 81:
        this.slot = ByteConverter.readIntLe(body, pos);
        return 4;
      case 82:
        this.accountGroup = ByteConverter.readIntLe(body, pos);
        return 4;
      case 83:
        this.channelType = ByteConverter.readIntLe(body, pos);
        return 4;
      case 84:
        this.status = ByteConverter.readIntLe(body, pos);
        return 4;
      case 85:
        this.lotSize = ByteConverter.readIntLe(body, pos);
        return 4;
      case 86:
        this.priceTick = ByteConverter.readIntLe(body, pos);
        return 4;
      case 87:
        this.maxLot = ByteConverter.readIntLe(body, pos);
        return 4;
      case 88:
        this.minLot = ByteConverter.readIntLe(body, pos);
        return 4;
      case 89:
        this.trendFlag = ByteConverter.readIntLe(body, pos);
        return 4;
      case 90:
        this.bucket = ByteConverter.readIntLe(body, pos);
        return 4;
      case 91:
        this.dataI = ByteConverter.readIntLe(body, pos);
        return 4;
      case 92:
        this.tagIndex = ByteConverter.readIntLe(body, pos);
        return 4;
      case 93:
        // The only fixed 2-byte field; the short is stored as read, sign included.
        this.shortCode = ByteConverter.readShortLe(body, pos);
        return 2;
      case 118:
        this.kindCode = ByteConverter.readIntLe(body, pos);
        return 4;
      case 117: //'u'
        // & 0xffff turns the signed short prefix into 0 to 65535, so a prefix with all bits set
        // counts as 65535 and the field spans 65537 bytes. The prefix is read at the same pos that
        // AmountValue starts from.
        this.extra = new AmountValue(body, pos);
        // a 2-byte length precedes the value
        return 2 + (ByteConverter.readShortLe(body, pos) & 0xffff);
      case 120: //'x' code
        // Same layout as id 1: an unsigned length byte, then that many UTF-8 bytes, with 1 +
        // length returned.
        int codeLen = body[pos] & 0xff;
        try {
          this.nameCode = new String(body, pos + 1, codeLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          // UTF-8 is always available
        }
        return 1 + codeLen;
      case 121: //'y' 别名
        // Same length-prefixed layout as ids 1 and 120, stored in aliasName.
        int aliasLen = body[pos] & 0xff;
        try {
          this.aliasName = new String(body, pos + 1, aliasLen, "UTF-8");
        } catch (UnsupportedEncodingException e) {
          // UTF-8 is always available
        }
        return 1 + aliasLen;
    }
    // An id with no case consumes nothing, so the next listed id is read from this same offset and
    // size gains 0.
    return 0;
  }

  public final float getRate() {
    return this.rate;
  }

  public final long getSequence() {
    return this.sequence;
  }

  public final int getVersion() {
    return version;
  }

  public final AmountValue getExtra() {
    return this.extra;
  }

  public final long getTotalAmount() {
    return this.totalAmount;
  }

  public final long getTotalVolume() {
    return this.totalVolume;
  }

  public final int getFieldCountA() {
    return this.fieldCountA;
  }

  public final int getFieldCountB() {
    return this.fieldCountB;
  }

  public final long getMaxSeq() {
    return this.maxSeq;
  }

  public final int getFieldCountC() {
    return fieldCountC;
  }

  public final long getStampB() {
    return stampB;
  }

  public final long getMinSeq() {
    return this.minSeq;
  }

  public final long getDeadline() {
    return this.deadline;
  }

  public final int getType() {
    return type;
  }

  public final int getCode() {
    return code;
  }

  public final float getOpenPrice() {
    return openPrice;
  }

  public final float getHighPrice() {
    return highPrice;
  }

  public final float getLowPrice() {
    return lowPrice;
  }

  /**
   * Null when the FieldId constructor threw during decoding.
   */
  public final FieldId getKey() {
    return key;
  }

  public final float getBidPrice() {
    return bidPrice;
  }

  public final float getAskPrice() {
    return askPrice;
  }

  public final float getBidVolume() {
    return bidVolume;
  }

  public final float getAskVolume() {
    return askVolume;
  }

  public final float getTurnover() {
    return turnover;
  }

  public final float getOpenInterest() {
    return openInterest;
  }

  public final float getSettlePrice() {
    return settlePrice;
  }

  public final float getLimitUp() {
    return limitUp;
  }

  public final float getLowLimit() {
    return lowLimit;
  }

  public final float getPreSettle() {
    return preSettle;
  }

  public final float getOpenInterestChange() {
    return openInterestChange;
  }

  public final float getAmplitude() {
    return amplitude;
  }

  /** The five bid volumes: fields 53, 55, 57, 59 and 61. */
  public final int getBidVolumeTotal() {
    // Plain int addition, so a total beyond Integer.MAX_VALUE wraps to a negative number. Fields
    // not in the list add 0.
    return type + dataA + dataB + dataC + dataD;
  }

  /** The five ask volumes: fields 63, 65, 67, 69 and 71. */
  public final int getAskVolumeTotal() {
    // Same wrapping int sum. index is also returned on its own by getIndex.
    return index + sideA + sideB + sideC + channelId;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public final int getFlags() {
    return flags;
  }

  /**
   * Starts at 8 for the key and no field width is negative, so it is never below 8.
   */
  public final int getSize() {
    return size;
  }

  public final float getWeight() {
    return weight;
  }

  public final int getLevel() {
    return level;
  }

  public final int getStatus() {
    return status;
  }

  public final int getOrder() {
    return order;
  }

  public final int getGroup() {
    return group;
  }

  public final int getIndex() {
    return index;
  }

  public final int getCategory() {
    return category;
  }

  public final float getRatio() {
    return ratio;
  }

  /**
   * Null unless id 1 is in the field list.
   */
  public final String getName() {
    return name;
  }
}
