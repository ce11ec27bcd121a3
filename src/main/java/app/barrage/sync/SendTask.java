/*
 * Runs one order submission as a coroutine body and reports the outcome through a (Boolean,
 * String) callback. On first entry it sets state to 1 and hands a BlockingSend, built from the
 * same captured fields, to withContext on the IO dispatcher. If that call suspends, invokeSuspend
 * is entered again later with the OrderResult and state 1. Both paths end in the same callback
 * logic. A null result gives false with the localized errorMessage resource, and a non-null result
 * gives its isEnabled flag with a null message. An Exception raised inside the try, including a
 * failed IO result, is reported as false with that same message.
 */
package app.barrage.sync;

import com.brilaria.lazyprofit.bean.VipOrder;

import app.bootstrap.ResourceIdsB;
import app.barrage.core.model.OrderResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import sdk.core.api.SdkFacade;

import sdk.app.core.host.StringDecoder;

public final class SendTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 before the first run, 1 once the IO call has been started. It is set before withContext so
     * that a resumed call takes the resume branch.
     */
    public int state; // 任务执行的状态标识
    /**
     * Receives the success flag and an optional message. The message is null whenever a non-null
     * OrderResult arrives, even when its isEnabled flag is false.
     */
    public final /* synthetic */ Function2<Boolean, String, Unit> callback; // 回调函数
    public final /* synthetic */ VipOrderService owner; // 所属的VipOrderService实例
    public final /* synthetic */ VipOrder order; // 订单对象
    public final /* synthetic */ String accountId;
    public final /* synthetic */ String symbol;
    public final /* synthetic */ String direction;
    public final /* synthetic */ int quantity;
    public final /* synthetic */ String orderType;

    /**
     * 初始化函数，创建一个SendTask类的实例。
     *
     * @param callback     回调函数，在操作完成时调用
     * @param owner        所属的VipOrderService实例
     * @param order        订单对象
     * @param continuation 用于协程恢复的Continuation实例
     */
    public SendTask(Function2<? super Boolean, ? super String, Unit> callback, VipOrderService owner, VipOrder order,
       String accountId, String symbol, String direction, int quantity, String orderType, Continuation<? super SendTask> continuation) {
        // The arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation); // 调用父类构造函数
        // The cast drops the wildcard bounds. The callback is only ever invoked with a boxed
        // Boolean and a String or null.
        this.callback = (Function2<Boolean, String, Unit>) callback; // 初始化回调函数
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
        // Copies the callback and every order field into a new instance, whose state starts at 0.
        return (Continuation<Unit>) (Continuation) new SendTask(this.callback, this.owner, this.order, this.accountId, this.symbol, this.direction, this.quantity, this.orderType, (Continuation<? super SendTask>) completion);
    }

    /**
     * 调用协程任务。
     *
     * @param supervisorScope 协程作用域
     * @param continuation    用于协程恢复的Continuation实例
     * @return 协程任务的执行结果
     */
    @Override
    public final Object invoke(CoroutineScope supervisorScope, Continuation<? super Unit> continuation) {
        // Runs a fresh copy rather than this instance, so repeated invocations each start from
        // state 0.
        return ((SendTask) (Object) create(supervisorScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 启动协程任务并挂起执行，直到任务完成。
     *
     * @param result 协程任务的结果，用于在挂起之后继续执行
     * @return 协程任务的最终结果
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // withContext returns this marker when it suspends. Comparing against it separates
        // suspension from immediate completion.
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.state;

        // 未知状态直接抛出，初始状态的结果检查不在异常处理之内
        if (state != 0 && state != 1) {
            // Any state other than 0 or 1 is thrown to the caller without reaching the callback.
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (state == 0) {
            // On first entry the failure check sits outside the try. A failed start is therefore
            // thrown rather than reported through the callback.
            ResultKt.throwOnFailure(result);
        }

        // 尝试执行操作并处理异常
        try {
            if (state != 0) {
                // 恢复执行并获取结果
                ResultKt.throwOnFailure(result);
                // On resume, result holds either the OrderResult or a failure. The throwOnFailure
                // call above rethrows a failure into the catch, so a failed IO call is reported as
                // false.
                OrderResult orderResult = (OrderResult) result; // 强制转换为目标类型

                // A null OrderResult counts as failure and uses the same localized message as the
                // exception path.
                if (orderResult == null) {
                    // 如果结果为空，执行回调并传递错误消息
                    this.callback.invoke(Boxing.boxBoolean(false), SdkFacade.getContext().getString(ResourceIdsB.errorMessage));
                } else {
                    // 否则，执行回调并传递成功响应
                    this.callback.invoke(Boxing.boxBoolean(orderResult.isEnabled()), null);
                }
            } else {
                // 设置状态为1并挂起任务，等待结果
                this.state = 1;

                // 使用IO调度器执行同步任务并挂起等待结果
                result = BuildersKt.withContext(Dispatchers.getIO(),
                        new BlockingSend(this.owner, this.order, this.accountId, this.symbol, this.direction, this.quantity, this.orderType, (Continuation<? super BlockingSend>) null),
                        this);

                // 如果任务挂起，返回结果
                if (result == coroutineSuspended) {
                    // Returning the marker gives control back to the coroutine machinery. The
                    // OrderResult arrives in a later call with state 1.
                    return coroutineSuspended; // 挂起
                }

                // 类型转换
                OrderResult orderResult = (OrderResult) result; // 强制转换为目标类型

                // This is the immediate-completion path, where withContext returned without
                // suspending. It is handled exactly like the resumed branch.
                if (orderResult == null) {
                    // 如果结果为空，执行回调并传递错误消息
                    this.callback.invoke(Boxing.boxBoolean(false), SdkFacade.getContext().getString(ResourceIdsB.errorMessage));
                } else {
                    // 否则，执行回调并传递成功响应
                    this.callback.invoke(Boxing.boxBoolean(orderResult.isEnabled()), null);
                }
            }
        } catch (Exception e) {
            // 捕获异常并打印堆栈
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The stack trace is printed, but the exception itself is not passed to the callback,
            // which only sees false and the resource message.
            e.printStackTrace();
            String logLine = message + Unit.INSTANCE;
            // 执行回调并传递错误消息
            this.callback.invoke(Boxing.boxBoolean(false), SdkFacade.getContext().getString(ResourceIdsB.errorMessage));
        }

        // Reached after the callback has run on either the immediate or the resumed path.
        return Unit.INSTANCE; // 返回最终结果
    }
}
