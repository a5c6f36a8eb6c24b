/*
 * Every callback takes no arguments, so the implementer must already know which sound is meant.
 */
package ringtone.ui

/**
 * The actions of the options sheet, one per row.
 */
interface SoundActionListener {
    fun setAsRingtone()
    fun setAsNotification()
    fun setAsAlarm()
    fun setAsContact()
    fun share()
}
