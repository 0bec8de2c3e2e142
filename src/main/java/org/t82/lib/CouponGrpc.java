/*
 * Defines the client and server bindings for one unary RPC, VerifyCoupons, which takes a
 * VerifyRequest and answers with a single VerifyReply. Clients get one of three stub kinds (async
 * callback, blocking or ListenableFuture) from a Channel, and each stub issues the call through
 * the same shared method descriptor. Servers subclass CouponImplBase, whose bindService routes
 * incoming calls through MethodHandlers, using a numeric method id, back to verifyCoupons. The
 * method and service descriptors are built lazily on first use and cached in volatile static
 * fields. The service descriptor takes its schema from CouponProto's file descriptor.
 */
package org.t82.lib;

public final class CouponGrpc {

  private CouponGrpc() {}

  /**
   * Fully qualified service name; generateFullMethodName joins it with the method name by '/',
   * giving coupon.Coupon/VerifyCoupons as the call path.
   */
  public static final String SERVICE_NAME = "coupon.Coupon";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<org.t82.lib.VerifyRequest,
      org.t82.lib.VerifyReply> getVerifyCouponsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "VerifyCoupons",
      requestType = org.t82.lib.VerifyRequest.class,
      responseType = org.t82.lib.VerifyReply.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<org.t82.lib.VerifyRequest,
      org.t82.lib.VerifyReply> getVerifyCouponsMethod() {
    io.grpc.MethodDescriptor<org.t82.lib.VerifyRequest, org.t82.lib.VerifyReply> getVerifyCouponsMethod;
    // Double-checked locking: the volatile field is read into a local without a lock, and only
    // when it is null does the thread lock the class and check again. Concurrent first callers
    // therefore build and publish one descriptor, and later calls never lock.
    if ((getVerifyCouponsMethod = CouponGrpc.getVerifyCouponsMethod) == null) {
      synchronized (CouponGrpc.class) {
        if ((getVerifyCouponsMethod = CouponGrpc.getVerifyCouponsMethod) == null) {
          // The marshallers serialize and parse with protobuf, using the default instances as
          // prototypes; the schema supplier lets descriptor lookups find this method by name in
          // CouponProto's schema.
          CouponGrpc.getVerifyCouponsMethod = getVerifyCouponsMethod =
              io.grpc.MethodDescriptor.<org.t82.lib.VerifyRequest, org.t82.lib.VerifyReply>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "VerifyCoupons"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.t82.lib.VerifyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  org.t82.lib.VerifyReply.getDefaultInstance()))
              .setSchemaDescriptor(new CouponMethodDescriptorSupplier("VerifyCoupons"))
              .build();
        }
      }
    }
    return getVerifyCouponsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CouponStub newStub(io.grpc.Channel channel) {
    // newStub hands this factory to AbstractStub, which uses it to construct the stub on the given
    // channel with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<CouponStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CouponStub>() {
        @java.lang.Override
        public CouponStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CouponStub(channel, callOptions);
        }
      };
    return CouponStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CouponBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CouponBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CouponBlockingStub>() {
        @java.lang.Override
        public CouponBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CouponBlockingStub(channel, callOptions);
        }
      };
    return CouponBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CouponFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<CouponFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CouponFutureStub>() {
        @java.lang.Override
        public CouponFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new CouponFutureStub(channel, callOptions);
        }
      };
    return CouponFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * 쿠폰 검증 요청
   * </pre>
   */
  public static abstract class CouponImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 쿠폰 검증
     * </pre>
     */
    public void verifyCoupons(org.t82.lib.VerifyRequest request,
        io.grpc.stub.StreamObserver<org.t82.lib.VerifyReply> responseObserver) {
      // Runs when a subclass does not override verifyCoupons: the client gets an UNIMPLEMENTED
      // status instead of the server throwing.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getVerifyCouponsMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the routing. The method is registered with a unary
     * handler whose id METHODID_VERIFY_COUPONS dispatches back to this instance's verifyCoupons.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getVerifyCouponsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                org.t82.lib.VerifyRequest,
                org.t82.lib.VerifyReply>(
                  this, METHODID_VERIFY_COUPONS)))
          .build();
    }
  }

  /**
   * <pre>
   * 쿠폰 검증 요청
   * </pre>
   */
  public static final class CouponStub extends io.grpc.stub.AbstractAsyncStub<CouponStub> {
    private CouponStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CouponStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CouponStub(channel, callOptions);
    }

    /**
     * <pre>
     * 쿠폰 검증
     * </pre>
     */
    public void verifyCoupons(org.t82.lib.VerifyRequest request,
        io.grpc.stub.StreamObserver<org.t82.lib.VerifyReply> responseObserver) {
      // Returns at once; the reply or the error is delivered later through the responseObserver
      // callbacks.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getVerifyCouponsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * 쿠폰 검증 요청
   * </pre>
   */
  public static final class CouponBlockingStub extends io.grpc.stub.AbstractBlockingStub<CouponBlockingStub> {
    private CouponBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CouponBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CouponBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 쿠폰 검증
     * </pre>
     */
    public org.t82.lib.VerifyReply verifyCoupons(org.t82.lib.VerifyRequest request) {
      // Blocks the calling thread until the reply arrives; a failed call surfaces as a
      // StatusRuntimeException instead of a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getVerifyCouponsMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * 쿠폰 검증 요청
   * </pre>
   */
  public static final class CouponFutureStub extends io.grpc.stub.AbstractFutureStub<CouponFutureStub> {
    private CouponFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected CouponFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new CouponFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 쿠폰 검증
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<org.t82.lib.VerifyReply> verifyCoupons(
        org.t82.lib.VerifyRequest request) {
      // Returns a future that completes with the reply, or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getVerifyCouponsMethod(), getCallOptions()), request);
    }
  }

  /**
   * Id that MethodHandlers switches on; it must match the id passed in bindService or invoke
   * throws AssertionError.
   */
  private static final int METHODID_VERIFY_COUPONS = 0;

  /**
   * Implements all four call shapes so one class can serve any kind of method. Which shape is used
   * is decided by the ServerCalls wrapper picked in bindService, which here is asyncUnaryCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final CouponImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(CouponImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs this id only with the
      // VerifyRequest/VerifyReply descriptor.
      switch (methodId) {
        case METHODID_VERIFY_COUPONS:
          serviceImpl.verifyCoupons((org.t82.lib.VerifyRequest) request,
              (io.grpc.stub.StreamObserver<org.t82.lib.VerifyReply>) responseObserver);
          break;
        default:
          // Reached only when a handler was built with an id that has no case here.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Streaming entry point; no streaming method is registered, so every id lands in the
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Both lookups go through CouponProto's file descriptor, and the service is found inside it by
   * the short name Coupon, not by SERVICE_NAME.
   */
  private static abstract class CouponBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    CouponBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return org.t82.lib.CouponProto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Coupon");
    }
  }

  /**
   * Attached to the service descriptor as its schema; it uses only the base lookups.
   */
  private static final class CouponFileDescriptorSupplier
      extends CouponBaseDescriptorSupplier {
    CouponFileDescriptorSupplier() {}
  }

  private static final class CouponMethodDescriptorSupplier
      extends CouponBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    CouponMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks the method up by name in the service, so the name given to the constructor must
      // match the schema; an unknown name yields null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked lazy setup as the method descriptor. It calls getVerifyCouponsMethod while
   * holding the class lock, which does not deadlock because that method locks the same monitor and
   * Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (CouponGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new CouponFileDescriptorSupplier())
              .addMethod(getVerifyCouponsMethod())
              .build();
        }
      }
    }
    return result;
  }
}
