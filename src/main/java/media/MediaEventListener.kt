package media

/**
 * The screen a video ad layout reports its time and states to (the expanded video screen).
 */
interface MediaEventListener
