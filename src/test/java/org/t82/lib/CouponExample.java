/*
 * Builds a VerifyRequest from the command-line arguments, starts a plaintext gRPC server on
 * loopback whose service summarizes that request, and calls it once through a blocking stub on a
 * channel to the server's actual port. The reply is printed, and then the channel is shut down
 * before the server.
 */
package org.t82.lib;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelBuilder;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

/**
 * Example start: serves VerifyCoupons on 127.0.0.1 (port from -Dcoupon.port, a free one by default) and calls it
 * once with a request built from the arguments: a user id, then items such as WELCOME10,FREESHIP:12000.
 */
public final class CouponExample {
  /**
   * The service adds up coupon ids and before_amount across all items, and reports valid only when
   * at least one coupon was given.
   */
  static final class ExampleCoupon extends CouponGrpc.CouponImplBase {
    @Override
    public void verifyCoupons(VerifyRequest request, StreamObserver<VerifyReply> responseObserver) {
      int coupons = 0;
      // A long total keeps many int amounts from overflowing when they are added together.
      long amount = 0;
      for (ItemRequest item : request.getItemsList()) {
        coupons += item.getCouponIdCount();
        amount += item.getBeforeAmount();
      }
      responseObserver.onNext(VerifyReply.newBuilder()
          .setValid(coupons > 0)
          .setMessage("user " + request.getUserId() + ": " + request.getItemsCount() + " items, "
              + coupons + " coupons, before_amount total " + amount)
          .build());
      responseObserver.onCompleted();
    }
  }

  public static void main(String[] args) throws Exception {
    // args[0] must be present; with no arguments this throws ArrayIndexOutOfBoundsException.
    VerifyRequest.Builder request = VerifyRequest.newBuilder().setUserId(args[0]);
    for (int i = 1; i < args.length; i++) {
      // The last colon splits coupon ids from the amount, so "WELCOME10,FREESHIP:12000" gives
      // coupons WELCOME10 and FREESHIP with amount 12000, while an argument with no colon is read
      // entirely as coupon ids and leaves the amount unset.
      int colon = args[i].lastIndexOf(':');
      ItemRequest.Builder item = ItemRequest.newBuilder();
      for (String couponId : (colon < 0 ? args[i] : args[i].substring(0, colon)).split(",")) {
        // Empty pieces such as the one in ",A" are skipped rather than sent as blank coupon ids.
        if (!couponId.isEmpty()) {
          item.addCouponId(couponId);
        }
      }
      if (colon >= 0) {
        // A non-numeric amount throws NumberFormatException before any server starts.
        item.setBeforeAmount(Integer.parseInt(args[i].substring(colon + 1)));
      }
      request.addItems(item);
    }

    // Port 0 lets the OS choose a free port, which is why the channel reads server.getPort()
    // rather than the configured value.
    Server server = NettyServerBuilder
        .forAddress(new InetSocketAddress("127.0.0.1", Integer.getInteger("coupon.port", 0)))
        .addService(new ExampleCoupon()).build().start();
    ManagedChannel channel =
        NettyChannelBuilder.forAddress("127.0.0.1", server.getPort()).usePlaintext().build();
    try {
      VerifyReply reply = CouponGrpc.newBlockingStub(channel).verifyCoupons(request.build());
      System.out.println("valid=" + reply.getValid() + " message=" + reply.getMessage());
    } finally {
      // The channel closes first so no call is still outgoing when the server stops, and each
      // close waits at most 5 seconds.
      channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
      server.shutdown().awaitTermination(5, TimeUnit.SECONDS);
    }
  }
}
