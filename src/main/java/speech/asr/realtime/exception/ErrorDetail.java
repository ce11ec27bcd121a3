package speech.asr.realtime.exception;

/**
 * 识别服务返回的错误详情
 */
public class ErrorDetail {
}
