package app.operation

/** Whether an operation counts toward activating a mission or achieving it. */
enum class OperateType { ACTIVATION, ACHIEVEMENT }
