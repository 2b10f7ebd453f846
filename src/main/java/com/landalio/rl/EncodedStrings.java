package com.landalio.rl;

public final class EncodedStrings {

  public static int divisorSeed;

  public static int offsetSeed;

  public static int stepSeed;

  public static final String encodedText01;
  public static final String encodedText02;
  public static final String encodedText03;
  public static final String encodedText04;
  public static final String encodedText05;
  public static final String encodedText06;
  public static final String encodedText07;
  public static final String encodedText08;
  public static final String encodedText09;
  public static final String encodedText10;
  public static final String encodedText11;
  public static final String encodedText12;
  public static final String encodedText13;
  public static final String encodedText14;
  public static final String encodedText15;
  public static final String encodedText16;
  public static final String encodedText17;
  public static final String encodedText18;
  public static final String encodedText19;
  public static final String encodedText20;
  public static final String encodedText21;
  public static final String encodedText22;
  public static final String encodedText23;
  public static final String encodedText24;
  public static final String encodedText25;
  public static final String encodedText26;
  public static final String encodedText27;
  public static final String encodedText28;
  public static final String encodedText29;
  public static final String encodedText30;
  public static final String encodedText31;
  public static final String encodedText32;
  public static final String encodedText33;
  public static final String encodedText34;
  public static final String encodedText35;

  // Each string is decoded at class load from a literal and runtime-computed key characters.
  // The seed checks are opaque: with the initial values their branches are never taken.
  static {
    EncodedStrings.offsetSeed = 83;
    divisorSeed = 2;
    stepSeed = 1;
    int offset = EncodedStrings.offsetSeed;
    if ((stepSeed + offset) * offset % divisorSeed != 0) {
      EncodedStrings.offsetSeed = 46;
      stepSeed = 71;
    }
    encodedText01 = StringDecoder.decodeTwoKeyLookup(";", (char) (MaskSourceC63C.mask() ^ 0xc63c4d06),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59725));
    String s = StringDecoder.decodeTwoKeyLookup("J", (char) (MaskSourceB9C5.mask() ^ 0xb9c59742),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59725));
    int i = seed();
    if ((stepSeed + i) * i % divisorSeed != 0) {
      EncodedStrings.offsetSeed = 36;
      stepSeed = 82;
    }
    encodedText02 = s;
    encodedText03 = StringDecoder.decodeTwoKeyLookup("\u000f", (char) (MaskSourceAF6A.mask() ^ 0xaf6ac88a),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dde));
    encodedText04 = StringDecoder.decodeTwoKeyLookup("q", (char) (MaskSourceB9C5.mask() ^ 0xb9c59720),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59723));
    encodedText05 = StringDecoder.decodeTwoKeyIntern(
        "\f",
        (char) (MaskSourceB9C5.mask() ^ 0xb9c597e6),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dfd),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7b0));
    encodedText06 = StringDecoder.decodeTwoKeyLookup("\u0005", (char) (MaskSourceFDD1.mask() ^ 0xfdd1c79a),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8bc));
    encodedText07 = StringDecoder.decodeTwoKeyLookup("O", (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7a6),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7b0));
    encodedText08 = StringDecoder.decodeTwoKeyIntern(
        "?",
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac831),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dc4),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dd9));
    encodedText09 = StringDecoder.decodeTwoKeyLookup("Q", (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7ee),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8bb));
    encodedText10 = StringDecoder.decodeTwoKeyIntern(
        "l",
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c760),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac80f),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8b8));
    encodedText11 = StringDecoder.decodeTwoKeyIntern(
        "N",
        (char) (MaskSourceC63C.mask() ^ 0xc63c4d3c),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4d1c),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4ddb));
    encodedText12 = StringDecoder.decodeTwoKeyIntern(
        "J",
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac897),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac800),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59727));
    encodedText13 = StringDecoder.decodeTwoKeyIntern(
        "j",
        (char) (MaskSourceB9C5.mask() ^ 0xb9c597d7),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4de3),
        (char) (0xc63c4dde ^ MaskSourceC63C.mask()));
    encodedText14 = StringDecoder.decodeTwoKeyLookup("\n", (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8d0),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7b2));
    encodedText15 = StringDecoder.decodeTwoKeyLookup(
        "\u0019",
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c707),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7bd));
    encodedText16 = StringDecoder.decodeTwoKeyLookup("W", (char) (MaskSourceC63C.mask() ^ 0xc63c4d38),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dd0));
    encodedText17 = StringDecoder.decodeTwoKeyIntern(
        "+",
        (char) (MaskSourceC63C.mask() ^ 0xc63c4de6),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7bf),
        (char) (0xb9c59723 ^ MaskSourceB9C5.mask()));
    encodedText18 = StringDecoder.decodeTwoKeyIntern(
        "/",
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac842),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c78e),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8ba));
    encodedText19 = StringDecoder.decodeTwoKeyIntern(
        ".",
        (char) (MaskSourceC63C.mask() ^ 0xc63c4d98),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8f3),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8bc));
    encodedText20 = StringDecoder.decodeTwoKeyLookup(">", (char) (MaskSourceAF6A.mask() ^ 0xaf6ac88f),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8ba));
    encodedText21 = StringDecoder.decodeTwoKeyIntern(
        "p",
        (char) (MaskSourceC63C.mask() ^ 0xc63c4da3),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8a0),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59721));
    encodedText22 = StringDecoder.decodeTwoKeyLookup("r", (char) (MaskSourceC63C.mask() ^ 0xc63c4df4),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4ddb));
    encodedText23 = StringDecoder.decodeTwoKeyLookup("k", (char) (MaskSourceC63C.mask() ^ 0xc63c4d5e),
        (char) (0xb9c59725 ^ MaskSourceB9C5.mask()));
    encodedText24 = StringDecoder.decodeTwoKeyLookup(
        "\u001f",
        (char) (MaskSourceC63C.mask() ^ 0xc63c4d83),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dd0));
    encodedText25 = StringDecoder.decodeTwoKeyLookup("5", (char) (MaskSourceAF6A.mask() ^ 0xaf6ac837),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8be));
    encodedText26 = StringDecoder.decodeTwoKeyIntern(
        "g",
        (char) (MaskSourceB9C5.mask() ^ 0xb9c597e6),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7e4),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59727));
    encodedText27 = StringDecoder.decodeTwoKeyIntern(
        "\u001e",
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac877),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59756),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8bc));
    encodedText28 = StringDecoder.decodeTwoKeyLookup(":", (char) (MaskSourceC63C.mask() ^ 0xc63c4d1f),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8bd));
    encodedText29 = StringDecoder.decodeTwoKeyIntern(
        "J",
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c71f),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8f8),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4ddd));
    encodedText30 = StringDecoder.decodeTwoKeyLookup("Y", (char) (MaskSourceAF6A.mask() ^ 0xaf6ac845),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8be));
    encodedText31 = StringDecoder.decodeTwoKeyIntern(
        "j",
        (char) (MaskSourceC63C.mask() ^ 0xc63c4da9),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dc9),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59727));
    encodedText32 = StringDecoder.decodeTwoKeyLookup("m", (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8e5),
        (char) (MaskSourceAF6A.mask() ^ 0xaf6ac8bf));
    encodedText33 = StringDecoder.decodeTwoKeyLookup(" ", (char) (MaskSourceFDD1.mask() ^ 0xfdd1c71c),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dd9));
    encodedText34 = StringDecoder.decodeTwoKeyIntern(
        "[",
        (char) (MaskSourceB9C5.mask() ^ 0xb9c597cc),
        (char) (MaskSourceB9C5.mask() ^ 0xb9c59770),
        (char) (MaskSourceC63C.mask() ^ 0xc63c4dda));
    encodedText35 = StringDecoder.decodeTwoKeyLookup("0", (char) (MaskSourceC63C.mask() ^ 0xc63c4d3e),
        (char) (MaskSourceFDD1.mask() ^ 0xfdd1c7b1));
  }

  private EncodedStrings() {
  }

  public static int seed() {
    return 13;
  }

}
