package app.mainscreen

/** 오류 상태 모델 (항상 재시도 가능) */
data class ErrorState(val message: String) : PageListSource {
    /**
     * The constant true stands for canRetry, so the hash never equals message.hashCode() alone.
     */
    override fun hashCode(): Int = message.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "Error(message=$message, canRetry=true)"
}
