/*
 * Checks that the package named by LAUNCHER_PACKAGE is signed only with one known public key.
 * hasValidSignature reads that package's signers from PackageManager, using signing certificates
 * on API 28 and later and legacy signatures on older versions. It parses each signer as an X.509
 * certificate and formats the encoded public key with toHex. The result is then compared as text
 * with EXPECTED_PUBLIC_KEY. The object keeps no mutable state.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object SignatureChecker {

    private const val LAUNCHER_PACKAGE = "ir.zenvovel.launcher"

    /**
     * Stored in the exact format toHex produces, uppercase and colon-separated, so a match is
     * plain string equality.
     */
    private const val EXPECTED_PUBLIC_KEY =
        "30:82:01:20:30:0D:06:09:2A:86:48:86:F7:0D:01:01:01:05:00:03:82:01:0D:00:30:82:01:08:02:82:01:01:00:B6:8B:DF:E5:89:F7:2B:5E:CE:99:AB:0F:0C:42:95:64:3B:53:4B:55:71:21:40:79:B0:A2:C3:FF:9E:CA:39:A5:E3:B1:A6:34:1C:C7:0B:05:06:86:0B:70:58:09:BE:6A:9B:8B:73:C5:84:8F:C7:CA:EC:D0:B1:2B:63:6E:03:71:D1:DF:EA:91:B8:E1:7B:73:F4:A3:20:28:50:1F:D3:DC:9E:9E:FC:2E:29:30:B1:69:DE:C3:65:80:44:90:FD:AD:2B:C6:DF:7A:0B:3E:15:62:F6:1F:65:1A:88:29:77:8C:7A:C1:DC:68:36:72:C1:ED:7D:04:3A:F3:B1:3F:3B:F9:56:16:1A:6B:22:42:22:30:96:CA:FE:08:7B:41:A4:2B:B7:9F:8C:62:BE:1B:11:FC:6E:BE:E8:D6:1B:17:DA:A2:24:01:14:52:40:DB:DA:10:32:CF:24:04:8F:29:51:19:E0:F7:32:D2:D6:B5:B1:43:DB:01:D7:EF:AB:86:FE:7F:68:7F:58:6A:0F:04:72:9D:2A:21:37:EE:01:5E:DA:90:B4:85:FF:65:AF:0F:0E:FD:CF:A7:EB:31:9A:54:0F:8E:D6:2E:F2:10:B2:6E:CB:1E:39:84:AE:9B:27:C6:F3:48:C3:7C:2B:C6:F8:7E:82:59:29:1B:74:E1:E4:17:C0:25:02:01:03"

    /**
     * Formats a byte array as uppercase two-digit hex values separated by ':',
     * e.g. [0x30, 0x3F, 0xFA, 0x21] becomes "30:3F:FA:21".
     */
    private fun toHex(array: ByteArray): String {
        // Multiply by 2 since every byte takes two characters.
        val maxCharacters = array.size * 2
        val hexChars: StringBuilder = StringBuilder(maxCharacters)
        for (index in array.indices) {
            val byteValue: Int = array[index].toInt()
            // Integer.toHexString returns one to eight characters. For example, 0x05 gives "5",
            // 0x3F gives "3f", and 0xAB, which is -85 as a byte, gives "ffffffab".
            var hexValue: String = Integer.toHexString(byteValue)
            val length = hexValue.length
            // A two-character string comes back unchanged from substring(0, 2), while an
            // eight-character one keeps only its last two characters.
            hexValue = when (length) {
                1 -> "0$hexValue"
                // Negative bytes are sign-extended (e.g. "ffffffab"); keep the last two characters.
                length -> hexValue.substring(length - 2, length)
                else -> hexValue
            }
            // Uppercasing is needed to match the uppercase digits in EXPECTED_PUBLIC_KEY.
            hexValue = hexValue.uppercase(Locale.getDefault())
            hexChars.append(hexValue)
            // The separator goes between bytes only, so there is no trailing colon.
            if (index < array.size - 1) {
                hexChars.append(':')
            }
        }
        return hexChars.toString()
    }

    /**
     * Returns true if every signer of the launcher package carries the expected public key.
     * Returns false as soon as one signer has a different key.
     */
    fun hasValidSignature(context: Context): Boolean {

        val pm: PackageManager = context.packageManager
        val packageInfo: PackageInfo

        // From API 28 (P), signers come from signingInfo; older versions only offer the signatures
        // field requested with GET_SIGNATURES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getPackageInfo throws PackageManager.NameNotFoundException when the package is not
            // installed. Nothing here catches it, so the exception reaches the caller.
            packageInfo = pm.getPackageInfo(
                LAUNCHER_PACKAGE,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signatures: Array<Signature> = packageInfo.signingInfo.apkContentsSigners
            for (signature in signatures) {
                // Each Signature's bytes are a DER-encoded certificate, which the X.509 factory
                // parses.
                val inputStream: InputStream = ByteArrayInputStream(signature.toByteArray())
                val certificateFactory = CertificateFactory.getInstance("X509")
                val x509Certificate = certificateFactory.generateCertificate(inputStream)
                val publicKey = (x509Certificate as X509Certificate).publicKey
                // An X.509 public key's encoded form is its DER SubjectPublicKeyInfo, which is the
                // structure the expected hex string is compared against.
                val value = toHex(publicKey.encoded)
                // A single non-matching signer fails the whole check, even when other signers
                // match.
                if (EXPECTED_PUBLIC_KEY != value)
                    return false
            }
        } else {
            // Same steps as the branch above, but reading the older signatures field.
            packageInfo = pm.getPackageInfo(LAUNCHER_PACKAGE, PackageManager.GET_SIGNATURES)
            val signatures: Array<Signature> = packageInfo.signatures
            for (signature in signatures) {
                val inputStream: InputStream = ByteArrayInputStream(signature.toByteArray())
                val certificateFactory = CertificateFactory.getInstance("X509")
                val x509Certificate = certificateFactory.generateCertificate(inputStream)
                val publicKey = (x509Certificate as X509Certificate).publicKey
                val value = toHex(publicKey.encoded)
                if (EXPECTED_PUBLIC_KEY != value)
                    return false
            }
        }
        // Reached only when no signer's key differed from the expected one.
        return true
    }
}
