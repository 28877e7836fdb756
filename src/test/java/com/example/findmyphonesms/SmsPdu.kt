/*
 * Encodes a body as one 3GPP SMS-DELIVER PDU, with the sender's digits in swapped semi-octets and
 * the text as packed 7-bit septets, inside the pdus and format extras that
 * Telephony.Sms.Intents.getMessagesFromIntent reads.
 */
package com.example.findmyphonesms

import android.content.Intent
import android.provider.Telephony
import java.io.ByteArrayOutputStream

/** A real SMS_RECEIVED intent: one GSM 7-bit SMS-DELIVER PDU carrying the body (ASCII letters, digits, spaces). */
fun smsReceivedIntent(body: String, from: String = "15551234567"): Intent {
    val out = ByteArrayOutputStream()
    out.write(0) // no SMSC
    out.write(4) // SMS-DELIVER
    out.write(from.length)
    out.write(0x91)
    // An odd digit count is padded with F, and each pair is written low digit first, so "123"
    // gives 0x21 then 0xF3.
    val digits = if (from.length % 2 == 1) from + "F" else from
    for (i in digits.indices step 2) out.write(("" + digits[i + 1] + digits[i]).toInt(16))
    out.write(0) // protocol id
    out.write(0) // default alphabet
    repeat(7) { out.write(0x11) } // time stamp
    out.write(body.length)
    var bits = 0
    var acc = 0
    for (c in body) {
        // Each septet is placed above the bits still pending, so "hi" (0x68, 0x69) gives the
        // octets 0xE8 then 0x34, with the last one written after the loop.
        acc = acc or (c.code shl bits)
        bits += 7
        while (bits >= 8) { out.write(acc and 0xFF); acc = acc ushr 8; bits -= 8 }
    }
    if (bits > 0) out.write(acc)
    return Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
        .putExtra("pdus", arrayOf<Any>(out.toByteArray()))
        .putExtra("format", "3gpp")
}
