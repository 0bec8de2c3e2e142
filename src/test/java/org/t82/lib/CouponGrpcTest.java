/*
 * Tests the generated Coupon classes against CouponExample.ExampleCoupon on a loopback server. The
 * blocking, async and future stubs must all return the same reply, and a service with no overrides
 * must answer UNIMPLEMENTED. Messages must round-trip through bytes and expose their fields by
 * schema name, and the gRPC service descriptor must point back to the same protobuf descriptors.
 * Tests that need a server call serve, which keeps the server and channel in fields so shutDown
 * can close them after each test.
 */
package org.t82.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.Descriptors;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.stub.StreamObserver;
import java.net.InetSocketAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CouponGrpcTest {
  static final VerifyRequest REQUEST = VerifyRequest.newBuilder()
      .setUserId("u1")
      .addItems(ItemRequest.newBuilder().addCouponId("A").addCouponId("B").setBeforeAmount(1000))
      .addItems(ItemRequest.newBuilder().addCouponId("C").setBeforeAmount(250))
      .build();
  /**
   * The expected reply is derived from REQUEST: 2 items, 2+1=3 coupons and 1000+250=1250
   * before_amount total, and it is valid because 3 > 0.
   */
  static final VerifyReply EXPECTED = VerifyReply.newBuilder()
      .setValid(true).setMessage("user u1: 2 items, 3 coupons, before_amount total 1250").build();

  private Server server;
  private ManagedChannel channel;

  private ManagedChannel serve(CouponGrpc.CouponImplBase service) throws Exception {
    server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
        .addService(service).build().start();
    channel = NettyChannelBuilder.forAddress("127.0.0.1", server.getPort()).usePlaintext().build();
    return channel;
  }

  @AfterEach
  void shutDown() throws InterruptedException {
    // The descriptor and message tests never call serve, so there is nothing to close.
    if (server == null) {
      return;
    }
    // shutdownNow cancels any call still in flight instead of waiting for it to finish.
    channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
  }

  @Test
  void blockingStubGetsTheReplyTheServiceComputed() throws Exception {
    CouponGrpc.CouponBlockingStub stub = CouponGrpc.newBlockingStub(serve(new CouponExample.ExampleCoupon()));
    assertEquals(EXPECTED, stub.verifyCoupons(REQUEST));
  }

  @Test
  void asyncAndFutureStubsGetTheReply() throws Exception {
    ManagedChannel channel = serve(new CouponExample.ExampleCoupon());
    // The future carries the async callback's result to the test thread, and onError completes it
    // exceptionally so get rethrows the failure instead of timing out.
    CompletableFuture<VerifyReply> observed = new CompletableFuture<>();
    CouponGrpc.newStub(channel).verifyCoupons(REQUEST, new StreamObserver<VerifyReply>() {
      @Override public void onNext(VerifyReply reply) { observed.complete(reply); }
      @Override public void onError(Throwable t) { observed.completeExceptionally(t); }
      // A unary reply has already arrived through onNext, so completion needs no action.
      @Override public void onCompleted() {}
    });
    assertEquals(EXPECTED, observed.get(5, TimeUnit.SECONDS));
    assertEquals(EXPECTED, CouponGrpc.newFutureStub(channel).verifyCoupons(REQUEST).get(5, TimeUnit.SECONDS));
  }

  @Test
  void serviceThatDoesNotOverrideAnswersUnimplemented() throws Exception {
    // The anonymous subclass overrides nothing, so the base implementation answers with
    // UNIMPLEMENTED, which the blocking stub raises as StatusRuntimeException.
    CouponGrpc.CouponBlockingStub stub = CouponGrpc.newBlockingStub(serve(new CouponGrpc.CouponImplBase() {}));
    StatusRuntimeException e = assertThrows(StatusRuntimeException.class, () -> stub.verifyCoupons(REQUEST));
    assertEquals(Status.Code.UNIMPLEMENTED, e.getStatus().getCode());
  }

  @Test
  void messagesRoundTripAndReflectBySchemaNames() throws Exception {
    assertEquals(REQUEST, VerifyRequest.parseFrom(REQUEST.toByteArray()));

    // Looking the message up by name in the file descriptor must return the very same descriptor
    // instance the generated class holds.
    Descriptors.Descriptor request = CouponProto.getDescriptor().findMessageTypeByName("VerifyRequest");
    assertSame(VerifyRequest.getDescriptor(), request);
    // The snake_case schema name user_id reaches the same value that getUserId returns.
    assertEquals("u1", REQUEST.getField(request.findFieldByName("user_id")));
    Descriptors.FieldDescriptor beforeAmount = ItemRequest.getDescriptor().findFieldByName("before_amount");
    ItemRequest item = ItemRequest.newBuilder().setField(beforeAmount, 7).build();
    assertEquals(7, item.getBeforeAmount());
    // getField returns a boxed Integer, so it equals 7 in the same way the typed getter does.
    assertEquals(7, item.getField(beforeAmount));
  }

  @Test
  void serviceDescriptorNamesTheServiceAndHandsBackTheSchema() {
    io.grpc.ServiceDescriptor service = CouponGrpc.getServiceDescriptor();
    assertEquals("coupon.Coupon", service.getName());
    // Takes the first method the descriptor lists and checks that it is the VerifyCoupons method.
    io.grpc.MethodDescriptor<?, ?> method = service.getMethods().iterator().next();
    assertEquals("coupon.Coupon/VerifyCoupons", method.getFullMethodName());
    assertSame(CouponGrpc.getVerifyCouponsMethod(), method);

    // The schema descriptor implements the supplier interfaces, so casting it yields the file,
    // service and method descriptors generated from the proto file.
    assertSame(CouponProto.getDescriptor(),
        ((ProtoFileDescriptorSupplier) service.getSchemaDescriptor()).getFileDescriptor());
    Descriptors.ServiceDescriptor schema = CouponProto.getDescriptor().getServices().get(0);
    assertSame(schema, ((ProtoServiceDescriptorSupplier) service.getSchemaDescriptor()).getServiceDescriptor());
    assertSame(schema.findMethodByName("VerifyCoupons"),
        ((ProtoMethodDescriptorSupplier) method.getSchemaDescriptor()).getMethodDescriptor());
  }
}
