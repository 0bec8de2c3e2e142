/*
 * Holds the protobuf schema for the coupon messages: the file descriptor, plus one message
 * descriptor and field accessor table per message, which the message classes use for reflective
 * field access. Everything is built once in the static initializer when the class loads. The
 * serialized descriptor is parsed first, then each message descriptor is taken by its position in
 * declaration order and paired with the names of its fields.
 */
package org.t82.lib;

public final class CouponProto {
  private CouponProto() {}
  /**
   * No extensions are declared, so this does nothing; the full-registry overload below only
   * delegates here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_coupon_ItemRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_coupon_ItemRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_coupon_VerifyRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_coupon_VerifyRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_coupon_VerifyReply_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_coupon_VerifyReply_fieldAccessorTable;

  /**
   * Never null to callers, since the JVM runs the static initializer before any static method of
   * the class executes.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\023CouponService.proto\022\006coupon\"7\n\013ItemRequ" +
      "est\022\021\n\tcoupon_id\030\001 \003(\t\022\025\n\rbefore_amount\030" +
      "\002 \001(\005\"D\n\rVerifyRequest\022\017\n\007user_id\030\001 \001(\t\022\"" +
      "\n\005items\030\002 \003(\0132\023.coupon.ItemRequest\"-\n\013Ve" +
      "rifyReply\022\r\n\005valid\030\001 \001(\010\022\017\n\007message\030\002 \001(" +
      "\t2G\n\006Coupon\022=\n\rVerifyCoupons\022\025.coupon.Ver" +
      "ifyRequest\032\023.coupon.VerifyReply\"\000B\034\n\013org." +
      "t82.libB\013CouponProtoP\001b\006proto3"
    };
    // Parses the serialized schema; the empty array means it depends on no other proto files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Indexes 0, 1 and 2 follow the order the messages are declared in the schema, so each
    // accessor table below must use the descriptor at the matching position.
    internal_static_coupon_ItemRequest_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The name array is positional: entry i names the i-th field's accessors, so CouponId and
    // BeforeAmount resolve to getCouponId and getBeforeAmount.
    internal_static_coupon_ItemRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_coupon_ItemRequest_descriptor,
        new String[] { "CouponId", "BeforeAmount", });
    internal_static_coupon_VerifyRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_coupon_VerifyRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_coupon_VerifyRequest_descriptor,
        new String[] { "UserId", "Items", });
    internal_static_coupon_VerifyReply_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_coupon_VerifyReply_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_coupon_VerifyReply_descriptor,
        new String[] { "Valid", "Message", });
  }


  // @@protoc_insertion_point(outer_class_scope)
}
