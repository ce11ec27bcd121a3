/*
 * Wraps one blocking order request as a coroutine body that takes a CoroutineScope and yields an
 * OrderResult, so that SendTask can run it through withContext on the IO dispatcher. create copies
 * the captured order fields into a fresh instance, and invoke runs that copy. invokeSuspend makes
 * a single call to the owner's API and returns its value directly, without ever suspending.
 */
package app.barrage.sync;

import com.brilaria.lazyprofit.bean.VipOrder;

import app.barrage.core.model.OrderResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import sdk.app.core.host.StringDecoder;

public final class BlockingSend extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super OrderResult>, Object> {
    /**
     * Only state 0 is handled. invokeSuspend never changes this field, so any other value takes
     * the exception branch.
     */
    public int label; // 协程执行的状态标识

    public final /* synthetic */ VipOrderService owner; // 所属的VipOrderService实例
    public final /* synthetic */ VipOrder order; // 订单对象
    /**
     * These four values and quantity are passed through unchanged, together with order, to
     * buildOrderRequest in declaration order.
     */
    public final /* synthetic */ String accountId;
    public final /* synthetic */ String symbol;
    public final /* synthetic */ String direction;
    public final /* synthetic */ int quantity;
    public final /* synthetic */ String orderType;

    /**
     * 初始化函数，创建一个BlockingSend类的实例。
     *
     * @param owner      所属的VipOrderService实例
     * @param order      订单对象
     * @param completion 用于协程恢复的Continuation实例
     */
    public BlockingSend(VipOrderService owner, VipOrder order, String accountId, String symbol, String direction, int quantity, String orderType, Continuation<? super BlockingSend> completion) {
        // The arity 2 matches the two parameters of Function2. The completion continuation is
        // handed to the base class unchanged.
        super(2, (Continuation) completion); // 调用父类构造函数
        this.owner = owner; // 初始化所属的VipOrderService实例
        this.order = order; // 初始化订单对象
        this.accountId = accountId;
        this.symbol = symbol;
        this.direction = direction;
        this.quantity = quantity;
        this.orderType = orderType;
    }

    /**
     * 创建一个新的协程任务。
     *
     * @param value      要传递给协程的参数
     * @param completion 用于协程恢复的Continuation实例
     * @return 返回新的协程任务实例
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope passed as value is not kept. Every captured field is copied, so each run gets
        // its own label, which starts at 0.
        return (Continuation<Unit>) (Continuation) new BlockingSend(this.owner, this.order, this.accountId, this.symbol, this.direction, this.quantity, this.orderType, (Continuation<? super BlockingSend>) completion);
    }

    /**
     * 调用协程任务。
     *
     * @param supervisorScope 协程作用域
     * @param continuation    用于协程恢复的Continuation实例
     * @return 协程任务的执行结果
     */
    @Override
    public final Object invoke(CoroutineScope supervisorScope, Continuation<? super OrderResult> continuation) {
        // invoke never runs this instance itself. It runs a new copy, so the same lambda can be
        // invoked repeatedly without tripping the label check.
        return ((BlockingSend) (Object) create(supervisorScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 启动协程任务并返回结果。
     *
     * @param result 协程任务的结果
     * @return 协程任务的最终结果
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is fetched but unused, because nothing in this body suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // Only a re-entered instance fails this check. On the normal path, invoke passes
        // Unit.INSTANCE, so the failure check passes. The API call then runs on the caller's
        // thread, which means the dispatcher chosen by the caller decides where the blocking work
        // happens.
        if (this.label != 0) {
            // 如果不是初始状态，抛出异常
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 处理结果
        ResultKt.throwOnFailure(result);

        // 发送请求并返回结果
        return this.owner.getApi().buildOrderRequest(this.order, this.accountId, this.symbol, this.direction, this.quantity, this.orderType);
    }
}
