/*
 * Runs BMBizMsgCrypt once in each direction on fixed inputs. A single instance is built from a key
 * string and an app ID, then DecryptMsg and EncryptMsg are called on that same instance, in that
 * order. Each call sits in its own try block, so a failure in the first does not stop the second.
 * Neither result is kept, and the only visible output is a printed stack trace when a call throws.
 * The constructor is the only step outside those blocks, so it is the only one whose exception can
 * leave test().
 */
package cn.com.daltator.lib_module.util.aes

/**
 * Holds no state of its own; all behaviour lives in the companion object, so callers never need an
 * instance.
 */
class TestNetAes {

    companion object {
        @Throws(AesException::class)
        public fun test() {

            val aesTestStr = "YOUR_ENCODING_AES_KEY"

            // key and aesTestStr refer to the same string, so the constructor receives exactly the
            // literal above.
            val key = aesTestStr
            val appID = "YOUR_APP_ID"
            // The arguments are positional: the key string goes first and the app ID second.
            // Swapping them would still compile, because both are Strings.
            val crypt =  BMBizMsgCrypt(key, appID)

            try {
                // Each of these values is handed to DecryptMsg as a raw string. Nothing here
                // parses or checks them, so any format rules are enforced only inside DecryptMsg.
                val signnature = "5c45ff5e21c57e6ad56bac8758b79b1d9ac89fd3"
                val timestamp = "1409659589"
                val nonce = "+8.00"

                val base64EncrypedMessage = "sfa"

                // info, from_json, encryptedData and encrypt are also plain string literals,
                // passed through unchanged as further DecryptMsg arguments.
                val info = "asdfghjklqwertyuiopzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM"
                val from_json = "2.8.7"
                val encryptedData = "DVzWv+BPkvHmRq5DisZkZzqKyyzsd3EM/iphGSnPYWkWGuCj8pDoHDKLDFdL4GPby5jON3BvPiagFxhhTS9HCZ2U3Hg7oHas9TEMhhq5zid0m6qpAG+8o3oaY84Qnz1BUBGYgcHQzAxMitWkHtNfCvbuu1dNVVl1+xyMxLXXSbvyj5yTeyn/LukZyYz4cCfARbCoIFDIhPtO5bEN7JCwqSYMo3o6/JbeHwFECBtfpeSAvMVehWEJ4ATXKxUPMGQpaldE9sBa4EDyCa2HDIjEP42srD+yEJG1Ui7fyc3jJMb07C7+b8jXhvd6A1GLVxVsDD2LdHVlDHVX0nCwAgqhJV1MRiIAPkUbqcQK4mFO18cm8FO0xcke5RsIVOA0nADhalhymVt1JHpMz275x9stKoAtUIicR/9ofpunwIkhwhbhS5N8e9Xl7aRK7pvDgP6+ziAZBi9ZKYlQuL6OSoejM34/u+5icMzyabFl2Y7lTaAUdG9SGE5b8bLvIu5j0BZ+v/CA0Pu2MfetCrfDpk+R2tcJtkZD5AwUhU7xZMxHgbTzhv4XYr+fsnFvXxu/VR3x5pi1NV8TAYYFx7JlGavJWnBw1difjnAZnFLwO7ZqhDUS6IBC1EWqfPgeXrS5AFBaTgKaofGA2hb8EoWT9BKRNCOyo6sHdLaQtqSlIQe8kMOEfdJ5Qk/6a4Sgu8YYAow3T8MgL25aqFoVKCm84dYicwe6W8wvySbmS9mHxx9ytSSdzsSuWySkl3rhi6zl3swiz7w3Lyve5opqfEFq2zo1VMnIjH6oTaU6YW7zBgNMs/p0VsGf1HRbzWUUjKap1U+PskMAaYN9OiQJLu9EZTZejx5C5B5p3xIyseXpCWAZdcA3sqTRg2gv9mzQlp8hUbjeRw7us6j6V8VGW6g9NSg9UDlPajJeBe/WY1cPxphhfzhcWVE77jTIMmrCbzCF2+1n3errq1Tj3W+jvPHZdQxVu/rTTCGRpOFs7GnwW+40YL8kJo4He+v0XVflXHSUwIhfWzMyRpmNN/caOubUdvkChWi4r2MMSp1Ldsq25uwt5TrUfMCfiQuegP05ebKO8jazGd2VLudcB7IUM2co3/2sE/TSZliZE3ZuLiUyhzIJdI/QduYZ5C0vbxAr9fb2fMYVSmsIIgv/pTLoRGXcrrUudxk9xQEFquvjHFMkLq9xURjOlsVhZyNCQyGuTKkgdVgeSxVBoK1bd13tQAlcEq9cXQycBca1WP0h53W0pObbvGfRoeaRo00REnmEsW2lkxbUuGZNUyf/lxocNLvHk0ftRVvtmdkkPvguVHzV5xkqo/HQTW+xQ67dupLv9+1EHgFAuRSR/aize+FHus2/ycHB+WWEtZ1X67xbhaQ03bLdHtAPFwqx1R/Gc4b+qYorz0/t0H6ACGSW5gQWsJA1F6skLjIMdlJ9WYk62DcgcFgbgmFiq/ZHwmlv2wFtqhAQKXMwsYCRgoCXL296LuZiDNCy39WXdp9mFvwYP0PjEgM2rqQdBonjAd9eXOzsxck9ygn9QKWiOuGSgiWgDRULzfmYuIj75gsHiS/ICLC+8pjCTLNeK7pIF+g0u6pmofzTEoPN7I0BlpXIMSuJXsL9FGTFtkaFQzAlfbhDz/rFI3eQtqkCSE1A6AMu5wq8LinkAoCJc6MfRDPjR42saJQkFrjCMyBQfX0x2QE514QQvumF1ITCyk6tuDrD051a07jkqc0AsITJT6Zd9aM60+RHpVdxTGu53cNvfcvqH+A1dfnYw65Ql1pqus5rt4zjf+p0ipTCIJ5/vvMok5KELtOcc+HIBRVyPbByID2GnPEtWwu8SvZveX2vr4FUVxYatJnN4H0cKf8rKVFNI5gwReuayYYryTFUNdTdBrXDQrDbyfcUgNuWWjm3dD6fXcyjV6dxSTWfrhHa/IrmxcTBI2UW71nUWKxpxLWstXg6X9yaBWZJoeq9/ulowek5qP56HtO0IVP55JQzxXEPoZDYI+Ml+H0Ea7vyoFZLsv8mxWZ0sZs22LQG2c6lM8pQAyn02jDvAdwEVQ0mPYPYyc4deoT6t+sdERqX43nzaZEsPnh+tXXKJ+IWCr1p7VShvE/4tmZa5ZCoeWTO4cCtAzh+2P4kHD7EQkH20EuT9mnSytem44a7sN1CALtiSDc33m6+rlw2PfubhlGFjXPraop1hi4cTbz7IxUh5V+9TFJy4VfFhTbl6TSSnY1H6xgnxQ/c/5vl6RbqLjhweS1q8/6PGD670LSebRDk/ibyGAvMa79yRpuC1uJk810u8oJkrvLN+E4Dz30uxpONRj4jGqqsJ4PmKpiveSJvMmIGOFC6ZI+sg6MJ5IxkvBm4waW3AzDk87UYiP8ropycUrIoB4K4pWuMczMCpxVNgWQd9HTPnmrI3ODqDV1hjWRvrJ9C/w53GHhN8QJj7KOXY8XRwo7ywRi9Fai7ttnFcJ2s1LsWLc+cztC7cW3WB6tAJAuas25Ul978yul0QPuqDKnIUqYx/A0V5EjOuiA8BqFATKONXRkGiQkobEm44modkDybemWG6oZ2p6kVAsA2LcWfQz4K8GQrmwth/Dm3f2Mi4Utp37rYWdZyDYYGw14vFWylMHEFp8I3h6SUsgE+I7ycO3vG9ZQoaXQzfpS2P7nX+fu+TNNyll2zqXtjUef8VASXvW8rxc9Y8ocDuUl2eybeaB/pjZUaaZD22f6yUSyXSONQEc+RKq+CVdXqFmxLgawFA02Sk0yWln85yf1Z/rXC3O2GDv5JOflZsdXcyxl+LgBG7fz+OM6G+I7AFQ33ywTETexdSQeu54CHwqEQkB6UGWRuRjRg6eY/OLEWVXl2v166fqekYoWerq/aoXxHPRLw+3k8bsaoewtp0Ymf6VpEiRmQPBvj0HuYqHAXobaJN4HGyHOGG7124WmvajIYKPh3PrpKIR5TUKCfT5rxinI9LiedwonkW4+nSF8vSJEM345AxdcfZxgXjkR81R1cG6El9jBwckzRL/9wnsASdfjDuGhSr0oRQVzAWcl9ZEVtH+c5XLJoU22MAK4eBrMmP4lsVoyEDhyriEYvUUgUd6kswOO4El0ifcDw637a5ci10aooKceNGS3q8/VMXvt1tjkHElq1Or9NMA68Xo0cVmri+WKp+qiL84x2ooZfwVefb33/DMTihAjulrwrlg6SDYH4HZe50sqakMHW/dYeNfOxplBAn1u0rseVPwhBzcbWG9gY+dkUrboG/J3ET+mlrJFk5NX769b3yX/TYivGDf2Tg83oIdjPEPrG1tfP0wuVLFOm7hHQOkBBZqyYnODobEiTzfgNOxbAzhRxqWhE1XjPXgyuDQqmeRx8lUi/tyx3Ju6egwBLSLXuCxLb+eD2We4gtjWdCaXMoBZ3wCsmymd9KnbACqIh5v7dqz5Nrr/rSESau6e3ZmrSy4ZU2NTkCUAJucYJH0lIRfAF"
                val encrypt =  "1f751ff9d01ed97e281197eee0aeadae8b059a59"


                // All nine arguments are Strings matched by position, so their order alone decides
                // which parameter each value fills. Reordering them compiles silently but feeds
                // the wrong values. The return value is discarded, so this call only shows whether
                // decryption throws.
                crypt.DecryptMsg("android", signnature, timestamp, nonce ,base64EncrypedMessage , from_json , info , encryptedData , encrypt)


            } catch (e: Exception) {
                // The failure is only logged. Control falls through to the encryption attempt
                // below instead of returning.
                e.printStackTrace()
            }
            // A separate try block keeps EncryptMsg running even when DecryptMsg threw, and the
            // same crypt instance is reused for it.
            try {
                // The JSON payload is one escaped string literal. Its responseMsg value contains
                // non-ASCII characters, so the encryption path receives multi-byte text. The
                // encrypted result is not stored or returned.
                crypt.EncryptMsg("{\"responseCode\":0,\"currDate\":1644630714439,\"menuCountList\":[{\"menuId\":\"9828\",\"notReadCount\":0},{\"menuId\":\"9940\",\"notReadCount\":0},{\"menuId\":\"5610\",\"notReadCount\":0},{\"menuId\":\"5607\",\"notReadCount\":0},{\"menuId\":\"10049\",\"notReadCount\":0},{\"menuId\":\"8880\",\"notReadCount\":0},{\"menuId\":\"9637\",\"notReadCount\":0},{\"menuId\":\"10258\",\"notReadCount\":0},{\"menuId\":\"10413\",\"notReadCount\":0},{\"menuId\":\"10069\",\"notReadCount\":0},{\"menuId\":\"10221\",\"notReadCount\":0},{\"menuId\":\"10414\",\"notReadCount\":0},{\"menuId\":\"10073\",\"notReadCount\":0},{\"menuId\":\"10070\",\"notReadCount\":0},{\"menuId\":\"5572\",\"notReadCount\":0},{\"menuId\":\"10010\",\"notReadCount\":0},{\"menuId\":\"9638\",\"notReadCount\":0},{\"menuId\":\"9941\",\"notReadCount\":0},{\"menuId\":\"5601\",\"notReadCount\":0},{\"menuId\":\"5620\",\"notReadCount\":0},{\"menuId\":\"8511\",\"notReadCount\":0},{\"menuId\":\"5563\",\"notReadCount\":0},{\"menuId\":\"5641\",\"notReadCount\":0},{\"menuId\":\"5578\",\"notReadCount\":0},{\"menuId\":\"5642\",\"notReadCount\":0},{\"menuId\":\"5625\",\"notReadCount\":0},{\"menuId\":\"5580\",\"notReadCount\":0},{\"menuId\":\"5583\",\"notReadCount\":0},{\"menuId\":\"5612\",\"notReadCount\":0},{\"menuId\":\"8418\",\"notReadCount\":0},{\"menuId\":\"5637\",\"notReadCount\":0},{\"menuId\":\"5576\",\"notReadCount\":1},{\"menuId\":\"5577\",\"notReadCount\":0},{\"menuId\":\"5635\",\"notReadCount\":0},{\"menuId\":\"5603\",\"notReadCount\":0},{\"menuId\":\"5615\",\"notReadCount\":0},{\"menuId\":\"5588\",\"notReadCount\":0},{\"menuId\":\"5595\",\"notReadCount\":0},{\"menuId\":\"5594\",\"notReadCount\":0},{\"menuId\":\"8675\",\"notReadCount\":0},{\"menuId\":\"5640\",\"notReadCount\":0},{\"menuId\":\"5579\",\"notReadCount\":0},{\"menuId\":\"5600\",\"notReadCount\":0},{\"menuId\":\"5593\",\"notReadCount\":0},{\"menuId\":\"8648\",\"notReadCount\":0},{\"menuId\":\"5870\",\"notReadCount\":0},{\"menuId\":\"5618\",\"notReadCount\":0},{\"menuId\":\"5599\",\"notReadCount\":0},{\"menuId\":\"5639\",\"notReadCount\":0},{\"menuId\":\"9505\",\"notReadCount\":0},{\"menuId\":\"8575\",\"notReadCount\":0},{\"menuId\":\"5634\",\"notReadCount\":0},{\"menuId\":\"5631\",\"notReadCount\":0},{\"menuId\":\"5630\",\"notReadCount\":0},{\"menuId\":\"9375\",\"notReadCount\":0},{\"menuId\":\"10065\",\"notReadCount\":0},{\"menuId\":\"8752\",\"notReadCount\":0},{\"menuId\":\"5573\",\"notReadCount\":0},{\"menuId\":\"5586\",\"notReadCount\":13},{\"menuId\":\"5582\",\"notReadCount\":0},{\"menuId\":\"5597\",\"notReadCount\":0},{\"menuId\":\"5584\",\"notReadCount\":0},{\"menuId\":\"5589\",\"notReadCount\":0},{\"menuId\":\"5591\",\"notReadCount\":0},{\"menuId\":\"5613\",\"notReadCount\":0},{\"menuId\":\"10176\",\"notReadCount\":0},{\"menuId\":\"10177\",\"notReadCount\":0},{\"menuId\":\"5839\",\"notReadCount\":0},{\"menuId\":\"5564\",\"notReadCount\":0}],\"responseMsg\":\"成功\",\"isSuccess\":true}")
            } catch (e: Exception) {
                // As with decryption, the error is printed and swallowed, so test() returns
                // normally after any failure in either call.
                e.printStackTrace()
            }
        }
    }
}
