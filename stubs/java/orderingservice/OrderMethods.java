// Stand-in for the app's ordering service (DataLayer.svc), written for tests and for starting the
// app against it: basket, checkout, coupons, sending orders, order status and reordering.
package orderingservice;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import orderingservice.Soap.Param;
import orderingservice.Soap.Request;
import orderingservice.Soap.Xml;
import orderingservice.Store.Address;
import orderingservice.Store.Branch;
import orderingservice.Store.CepEntry;
import orderingservice.Store.Coupon;
import orderingservice.Store.Dish;
import orderingservice.Store.Line;
import orderingservice.Store.Option;
import orderingservice.Store.OptionGroup;
import orderingservice.Store.Order;
import orderingservice.Store.Payment;
import orderingservice.Store.Restaurant;
import orderingservice.Store.Session;
import orderingservice.Store.Totals;
import orderingservice.Store.User;

/** Each method answers one call with the content of its METHODResult element. */
final class OrderMethods {

    private static final String NO_SESSION = "Sua sessão expirou. Faça uma nova busca.";

    private final Store store;

    OrderMethods(Store store) {
        this.store = store;
    }

    static String statusName(int status) {
        switch (status) {
            case 0: return "Enviado";
            case 1: return "Confirmado";
            case 2: return "Recebido";
            default: return "Cancelado";
        }
    }

    static String statusText(int status) {
        switch (status) {
            case 0: return "Pedido enviado ao restaurante. Aguardando confirmação.";
            case 1: return "Pedido confirmado pelo restaurante.";
            case 2: return "Pedido recebido pelo restaurante.";
            default: return "Pedido cancelado pelo restaurante.";
        }
    }

    // ---- AddMenuItem: read by ErrorRepository.ErrorModelParser ------------------------------

    String addMenuItem(Request r) {
        Param model = r.params.child("addMenuItemModel");
        Param form = model == null ? null : model.child("DadosForm");
        Param url = model == null ? null : model.child("DadosUrl");
        Param card = url == null ? null : url.child("DadosCardapio");
        Session s = store.session(r.sessionId);
        if (s == null) {
            return error(NO_SESSION);
        }
        if (form == null || card == null) {
            return error("Dados do item não enviados.");
        }
        String cep = card.str("CEP");
        Branch b = store.branch(card.integer(0, "CodigoRestaurante"), card.integer(0, "CodigoFilial"));
        if (b == null) {
            return error("Restaurante não encontrado.");
        }
        if (!b.serves(cep)) {
            return error("O restaurante não entrega no CEP " + Store.cepDash(cep) + ".");
        }
        if (!b.open) {
            return error("O restaurante está fechado no momento.");
        }
        Dish d = b.restaurant.dishes.get(url.integer(-1, "CodigoPrato"));
        if (d == null) {
            return error("Prato não encontrado no cardápio.");
        }
        int quantity = form.integer(0, "Quantidade");
        if (quantity < 1 || quantity > 99) {
            return error("Quantidade inválida.");
        }

        Map<OptionGroup, List<Option>> chosen = new LinkedHashMap<>();
        for (OptionGroup g : d.optionGroups) {
            chosen.put(g, new ArrayList<>());
        }
        Param values = form.child("SelectedValues");
        if (values != null) {
            for (Param v : values.children) {
                OptionGroup g = d.optionGroup(v.str("NomeInput"));
                Option o = g == null ? null : g.option(v.str("ValorInput"));
                if (o == null) {
                    return error("Opção inválida para " + d.name + ".");
                }
                if (!chosen.get(g).contains(o)) {
                    chosen.get(g).add(o);
                }
            }
        }
        for (OptionGroup g : d.optionGroups) {
            int n = chosen.get(g).size();
            if (n < g.min) {
                return error(g.min == 1 ? "Escolha uma opção de " + g.title + "."
                        : "Escolha ao menos " + g.min + " opções de " + g.title + ".");
            }
            if (n > g.max) {
                return error("Escolha no máximo " + g.max + (g.max == 1 ? " opção" : " opções")
                        + " de " + g.title + ".");
            }
        }

        Line line = new Line();
        line.dish = d;
        line.quantity = quantity;
        String half1 = form.str("CodigoPizzaMetade1");
        String half2 = form.str("CodigoPizzaMetade2");
        boolean halvesGiven = !AccountMethods.blank(half1) && !half1.equals("0")
                || !AccountMethods.blank(half2) && !half2.equals("0");
        StringBuilder key = new StringBuilder().append(d.code);
        long base;
        if (d.isPizzaHalves()) {
            Dish h1 = half(d, half1);
            Dish h2 = half(d, half2);
            if (AccountMethods.blank(half1) || AccountMethods.blank(half2)) {
                return error("Escolha os dois sabores da pizza.");
            }
            if (h1 == null || h2 == null) {
                return error("Sabor de pizza inválido.");
            }
            if (h1 == h2) {
                return error("Escolha metades de pizza diferentes.");
            }
            base = Math.max(h1.price, h2.price);
            line.name = d.name + " (1/2 " + h1.name + ", 1/2 " + h2.name + ")";
            key.append("|").append(Math.min(h1.code, h2.code)).append("/").append(Math.max(h1.code, h2.code));
        } else {
            if (halvesGiven) {
                return error(d.name + " não pode ser meio a meio.");
            }
            base = d.price;
            line.name = d.name;
        }
        long extras = 0;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<OptionGroup, List<Option>> e : chosen.entrySet()) {
            if (e.getValue().isEmpty()) {
                continue;
            }
            text.append(text.length() > 0 ? "; " : "").append(e.getKey().title).append(": ");
            for (int i = 0; i < e.getValue().size(); i++) {
                Option o = e.getValue().get(i);
                extras += o.price;
                text.append(i > 0 ? ", " : "").append(o.title);
                key.append("|").append(e.getKey().id).append(":").append(o.id);
            }
        }
        line.unit = base + extras;
        line.optionsText = text.toString();
        line.note = AccountMethods.nz(form.str("Observacao"));
        key.append("|").append(line.note);
        line.key = key.toString();

        String message = "Item adicionado ao pedido.";
        if (s.basket.branch != b) {
            if (!s.basket.lines.isEmpty()) {
                message += " Os itens do outro restaurante foram retirados.";
            }
            s.basket.lines.clear();
            s.basket.branch = b;
        }
        s.basket.cep = Store.digits(cep);
        for (Line l : s.basket.lines) {
            if (l.key.equals(line.key)) {
                l.quantity += quantity;
                return new Xml().leaf("ERRO", false).leaf("ERROMENSAGEM", message).toString();
            }
        }
        s.basket.lines.add(line);
        return new Xml().leaf("ERRO", false).leaf("ERROMENSAGEM", message).toString();
    }

    private static Dish half(Dish pizza, String code) {
        try {
            int c = Integer.parseInt(code.trim());
            return pizza.halves.contains(c) ? pizza.restaurant.dishes.get(c) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String error(String message) {
        return new Xml().leaf("ERRO", true).leaf("ERROMENSAGEM", message).toString();
    }

    // ---- GetUserBasicAndOrder, EraseOrderItem: read by UserBasicAndOrderParser --------------

    String getUserBasicAndOrder(Request r) {
        return basket(store.session(r.sessionId), null);
    }

    String eraseOrderItem(Request r) {
        Session s = store.session(r.sessionId);
        if (s == null) {
            return basket(null, NO_SESSION);
        }
        int index = r.params.integer(0, "idOrderItem");
        if (index < 1 || index > s.basket.lines.size()) {
            return basket(s, "Item não encontrado no pedido.");
        }
        s.basket.lines.remove(index - 1);
        return basket(s, "Item removido do pedido.");
    }

    /** Empty values are left out: this parser reads numbers from several of these elements. */
    private String basket(Session s, String message) {
        Xml x = new Xml();
        x.leaf("IsUserLoggedIn", store.userOf(s) != null);
        x.leaf("Message", message);
        List<Line> lines = s == null ? new ArrayList<>() : s.basket.lines;
        Totals t = s == null ? store.totals(null, lines, null) : store.totals(s);
        x.open("Order").leaf("DESCONTO", Store.dot(t.discount)).open("ITENS");
        for (Line l : lines) {
            x.open("OrderItemModel").leaf("CODIGO", l.dish.code).leaf("NOME", displayName(l))
                    .leaf("OBSERVACOES", l.note.isEmpty() ? null : l.note)
                    .leaf("QUANTIDADE", l.quantity).leaf("VALORTOTAL", Store.dot(l.total()))
                    .leaf("VALORUNITARIO", Store.dot(l.unit)).close();
        }
        x.close().leaf("PORCENTAGEMDESCONTO", t.percent).leaf("QTDEITENS", t.items)
                .leaf("SUBTOTAL", Store.dot(t.subtotal)).leaf("TAXAENTREGA", Store.dot(t.fee))
                .leaf("TOTAL", Store.dot(t.total)).leaf("VALORMINIMO", Store.dot(t.minimum))
                .leaf("VALORMINIMOATINGIDO", t.minimumReached())
                .close();
        return x.toString();
    }

    private static String displayName(Line l) {
        return l.optionsText.isEmpty() ? l.name : l.name + " - " + l.optionsText;
    }

    // ---- GetOrderEndData and friends: read by OrderEndModelRepository.OrderEndModelParser ---

    String getOrderEndData(Request r) {
        Session s = store.session(r.sessionId);
        Param p = r.params.child("orderEndModel");
        String problem = null;
        if (s == null) {
            problem = NO_SESSION;
        } else if (store.userOf(s) == null) {
            problem = "Faça login para finalizar o pedido.";
        } else if (s.basket.lines.isEmpty()) {
            problem = "Seu pedido está vazio.";
        }
        return orderEnd(s, p, problem);
    }

    String orderEndValidateCoupon(Request r) {
        Session s = store.session(r.sessionId);
        Param p = r.params.child("restaurantData");
        String code = r.params.str("voucher");
        if (s == null) {
            return orderEnd(null, p, NO_SESSION);
        }
        if (s.basket.lines.isEmpty()) {
            return orderEnd(s, p, "Seu pedido está vazio.");
        }
        Coupon c = code == null ? null : store.coupons.get(code.trim().toUpperCase(Locale.ROOT));
        String problem = Store.couponProblem(c, s.basket.branch,
                store.totals(s.basket.branch, s.basket.lines, null).subtotal);
        if (problem != null) {
            return orderEnd(s, p, problem);
        }
        s.coupon = c.code;
        return orderEnd(s, p, null);
    }

    String orderEndSaveAddress(Request r) {
        Session s = store.session(r.sessionId);
        Param p = r.params.child("restaurantData");
        User u = store.userOf(s);
        if (u == null) {
            return orderEnd(s, p, s == null ? NO_SESSION : "Faça login para continuar.");
        }
        Param a = r.params.child("addressData");
        String cep = a == null ? "" : Store.digits(a.str("CEP"));
        String problem = null;
        if (a == null) {
            problem = "Dados do endereço não enviados.";
        } else if (cep.length() != 8) {
            problem = "Informe um CEP válido, com 8 números.";
        } else if (AccountMethods.blank(a.str("ENDERECO"))) {
            problem = "Informe o endereço.";
        } else if (AccountMethods.blank(a.str("NUMERO"))) {
            problem = "Informe o número do endereço.";
        } else if (AccountMethods.blank(a.str("DDD1")) || AccountMethods.blank(a.str("TELEFONE1"))) {
            problem = "Informe o DDD e o telefone.";
        }
        if (problem != null) {
            return orderEnd(s, p, problem);
        }
        Address saved = u.address(cep);
        if (saved == null) {
            saved = new Address();
            saved.cep = cep;
            saved.favourite = u.addresses.isEmpty();
            u.addresses.add(saved);
        }
        CepEntry c = store.cep(cep);
        saved.street = a.str("ENDERECO");
        saved.number = a.str("NUMERO");
        saved.complement = AccountMethods.nz(a.str("COMPLEMENTO"));
        saved.district = nzOr(a.str("BAIRRO"), c == null ? "" : c.district);
        saved.city = nzOr(a.str("CIDADE"), c == null ? "" : c.city);
        saved.uf = nzOr(a.str("ESTADO"), c == null ? "" : c.uf);
        saved.ddd1 = a.str("DDD1");
        saved.phone1 = a.str("TELEFONE1");
        saved.ddd2 = AccountMethods.nz(a.str("DDD2"));
        saved.phone2 = AccountMethods.nz(a.str("TELEFONE2"));
        return orderEnd(s, p, null);
    }

    private static String nzOr(String value, String fallback) {
        return AccountMethods.blank(value) ? fallback : value;
    }

    /**
     * The whole checkout model, always with every list the app walks (addresses, schedule,
     * payments, items), and ERRO/ERROMENSAGEM when problem is not null. Element order matters
     * to this parser: the top-level CEP before DADOSENTREGA, and no NOME in address entries.
     */
    private String orderEnd(Session s, Param requested, String problem) {
        User u = store.userOf(s);
        Branch b = s != null && s.basket.branch != null ? s.basket.branch
                : requested == null ? null
                : store.branch(requested.integer(0, "CodigoRestaurante"), requested.integer(0, "CodigoFilial"));
        String cep = requested == null ? null : requested.str("CEP");
        if (AccountMethods.blank(cep) && s != null) {
            cep = s.basket.cep != null ? s.basket.cep : s.searchCep;
        }
        cep = AccountMethods.nz(cep);
        List<Line> lines = s == null ? new ArrayList<>() : s.basket.lines;
        Totals t = store.totals(b, lines, s == null ? null : s.coupon);
        Xml x = new Xml();

        // Outer AGENDAMENTO holds an inner AGENDAMENTO list of days; the parser needs both.
        x.open("AGENDAMENTO").open("AGENDAMENTO");
        boolean now = b != null && b.open;
        if (b != null) {
            LocalDate today = LocalDate.now();
            for (int i = 0; i < 3; i++) {
                LocalDate day = today.plusDays(i);
                List<String> hours = slots(b, i == 0);
                if (i == 0 && now) {
                    hours.add(0, "Agora");
                }
                if (hours.isEmpty()) {
                    continue;
                }
                x.open("HorarioAgendamento")
                        .leaf("DIA", i == 0 ? "Hoje" : i == 1 ? "Amanhã" : day.format(AccountMethods.DATE).substring(0, 5))
                        .open("HORARIOS");
                for (String h : hours) {
                    x.leaf("string", h);
                }
                x.close().leaf("SELECTED", i == 0 ? "selected" : "")
                        .leaf("VALUE", day.format(AccountMethods.DATE)).close();
            }
        }
        x.close();
        LocalDateTime clock = LocalDateTime.now();
        x.leaf("INDSELECIONADO", "0").leaf("DATAPEDIDO", clock.format(AccountMethods.DATE))
                .leaf("HORAPEDIDO", clock.format(AccountMethods.TIME))
                .leaf("TIPOPEDIDO", now ? "imediato" : "agendado")
                .leaf("TIPOPROGRAMACAO", "").close();

        x.open("ATENDECEP").leaf("ATENDE", b != null && b.serves(cep))
                .leaf("CODFILIAL", b == null ? 0 : b.filial)
                .leaf("TAXACEP", Store.dot(b == null ? 0 : b.fee)).close();
        x.leaf("BAIRRORESTAURANTE", b == null ? "" : b.district).leaf("CEP", cep)
                .leaf("CODFILIAL", b == null ? 0 : b.filial).leaf("CODIGOPEDIDO", 0)
                .leaf("CODRESTAURANTE", b == null ? 0 : b.restaurant.code)
                .leaf("CPFOBRIGATORIO", false);

        // Delivery: the user's addresses the branch serves, plus the search CEP when none has it.
        List<Address> choices = new ArrayList<>();
        Address selected = null;
        if (u != null) {
            for (Address a : u.addresses) {
                if (b == null || b.serves(a.cep)) {
                    choices.add(a);
                    if (a.cep.equals(Store.digits(cep))) {
                        selected = a;
                    }
                }
            }
        }
        if (selected == null) {
            selected = newAddress(cep);
            choices.add(selected);
        }
        x.open("DADOSENTREGA");
        addressFields(x, selected, cep);
        x.leaf("COMBOEND", true).leaf("NOME", u == null ? "" : u.name).leaf("OBSCLIENTE", "")
                .leaf("OPEREND", "");
        x.open("SELECAOEND");
        for (Address a : choices) {
            CepEntry c = store.cep(a.cep);
            x.open("FinalizaPedidoRestauranteModelDadosEntregaSelecaoEndereco");
            addressFields(x, a, cep);
            x.leaf("CEP_UNICO", c != null && c.unique).leaf("OPER", a.number.isEmpty() ? "I" : "A")
                    .close();
        }
        x.close().close();

        x.open("DADOSPAGTO");
        boolean cards = false;
        for (String kind : new String[] {"card", "online", "offline"}) {
            x.open(kind.equals("card") ? "CARTAO" : kind.equals("online") ? "ONLINE" : "PAGTOS");
            for (Payment pay : store.payments) {
                if (pay.kind.equals(kind)) {
                    cards |= kind.equals("card");
                    x.open("FinalizaPedidoRestauranteModelDadosPagamentoData")
                            .leaf("CODIGOPAGTO", pay.code).leaf("DESCRICAOPAGTO", pay.description)
                            .leaf("ICONEPAGTO", store.image(pay.icon)).close();
                }
            }
            x.close();
        }
        x.leaf("TEMCARTAO", cards).close();

        x.leaf("ENDERECORESTAURANTE", b == null ? "" : b.street)
                .leaf("ERRO", problem != null).leaf("ERROMENSAGEM", problem == null ? "" : problem)
                .leaf("ImagemFormatada", b == null ? "" : store.image(b.restaurant.image));
        x.open("ITENS");
        for (int i = 0; i < lines.size(); i++) {
            Line l = lines.get(i);
            x.open("FinalizaPedidoRestauranteModelPrato").leaf("CODIGOPRATO", l.dish.code)
                    .leaf("IDORDERITEM", i + 1).leaf("NOMEPRATO", displayName(l))
                    .leaf("OBSPRATO", l.note).leaf("QTDEPRATO", l.quantity)
                    .leaf("TEXTOOPCOES", l.optionsText).leaf("VALORPRATO", Store.comma(l.total()))
                    .leaf("VALORUNITARIO", Store.dot(l.unit)).close();
        }
        x.close();
        String notice = "";
        if (b != null && !lines.isEmpty() && !t.minimumReached()) {
            notice = "O valor mínimo do pedido é " + Store.brl(t.minimum) + ".";
        } else if (b != null && !b.open) {
            notice = "Restaurante fechado no momento: agende o seu pedido.";
        }
        x.leaf("LOGORESTAURANTE", b == null ? "" : store.image(b.restaurant.image))
                .leaf("NOMERESTAURANTE", b == null ? "" : b.restaurant.name)
                .leaf("PEDMINIMO", Store.dot(t.minimum))
                .leaf("TEMPOENTREGARESTAURANTE", b == null ? "" : b.deliveryTime)
                .leaf("TEXTOAVISO", notice).leaf("UFRESTAURANTE", b == null ? "" : b.uf)
                .leaf("URL", b == null ? "" : store.image(b.restaurant.image))
                .leaf("VLDESCONTO", Store.dot(t.discount)).leaf("VLSUBTOTAL", Store.dot(t.subtotal))
                .leaf("VLTAXA", Store.dot(t.fee)).leaf("VLTOTAL", Store.dot(t.total));
        Coupon c = s == null || s.coupon == null ? null : store.coupons.get(s.coupon);
        if (c != null && t.discount > 0) {
            // Outer VOUCHER, then LITERAL, PEDEVOUCHER and the inner VOUCHER with the code.
            x.open("VOUCHER").leaf("LITERAL", couponText(c, t)).leaf("PEDEVOUCHER", "true")
                    .leaf("VOUCHER", c.code).close();
        }
        return x.toString();
    }

    private void addressFields(Xml x, Address a, String requestCep) {
        // The app matches entries to its search CEP by equal text, so that CEP is echoed as sent.
        String cep = a.cep.equals(Store.digits(requestCep)) ? requestCep : a.cep;
        x.leaf("BAIRRO", a.district).leaf("CEP", cep).leaf("CIDADE", a.city)
                .leaf("COMPLEMENTO", AccountMethods.nz(a.complement))
                .leaf("DDD1", AccountMethods.nz(a.ddd1)).leaf("DDD2", AccountMethods.nz(a.ddd2))
                .leaf("ENDERECO", a.street).leaf("ESTADO", a.uf).leaf("NUMERO", a.number)
                .leaf("TELEFONE1", AccountMethods.nz(a.phone1))
                .leaf("TELEFONE2", AccountMethods.nz(a.phone2))
                .leaf("TIPO", a.number.isEmpty() ? "novo" : "cadastrado");
    }

    /** An address still to be completed, from the CEP directory. */
    private Address newAddress(String cep) {
        CepEntry c = store.cep(cep);
        Address a = new Address();
        a.cep = Store.digits(cep);
        a.street = c == null ? "" : c.street;
        a.district = c == null ? "" : c.district;
        a.city = c == null ? "" : c.city;
        a.uf = c == null ? "" : c.uf;
        a.number = "";
        a.complement = "";
        a.ddd1 = "";
        a.phone1 = "";
        a.ddd2 = "";
        a.phone2 = "";
        return a;
    }

    /** Half-hour delivery times within the branch's hours; today only from an hour ahead. */
    private static List<String> slots(Branch b, boolean today) {
        List<String> list = new ArrayList<>();
        LocalTime from = b.opens().plusMinutes(30);
        LocalTime earliest = LocalTime.now().plusMinutes(60);
        if (today && earliest.isBefore(LocalTime.now())) {
            return list;
        }
        for (LocalTime t = from; !t.isAfter(b.closes()) && !t.isBefore(from); t = t.plusMinutes(30)) {
            if (!today || t.isAfter(earliest)) {
                list.add(t.format(AccountMethods.TIME));
            }
            if (t.plusMinutes(30).isBefore(t)) {
                break;
            }
        }
        return list;
    }

    private static String couponText(Coupon c, Totals t) {
        return c.kind.equals("percent")
                ? "Cupom " + c.code + " aplicado: " + c.amount + "% de desconto (" + Store.brl(t.discount) + ")."
                : "Cupom " + c.code + " aplicado: " + Store.brl(t.discount) + " de desconto.";
    }

    // ---- SendOrder: read by OrderEndModelParser (CODIGOPEDIDO, ERRO, ERROMENSAGEM) ----------

    String sendOrder(Request r) {
        Session s = store.session(r.sessionId);
        User u = store.userOf(s);
        Param d = r.params.child("orderEndData");
        if (s == null) {
            return sendError(NO_SESSION);
        }
        if (u == null) {
            return sendError("Faça login para enviar o pedido.");
        }
        if (s.basket.lines.isEmpty() || s.basket.branch == null) {
            return sendError("Seu pedido está vazio.");
        }
        if (d == null) {
            return sendError("Dados de entrega não enviados.");
        }
        Branch b = s.basket.branch;
        String cep = Store.digits(d.str("CEP"));
        if (cep.isEmpty()) {
            cep = s.basket.cep;
        }
        if (!b.serves(cep)) {
            return sendError("O restaurante não entrega no CEP " + Store.cepDash(cep) + ".");
        }
        if (AccountMethods.blank(d.str("ENDERECO"))) {
            return sendError("Informe o endereço de entrega.");
        }
        if (AccountMethods.blank(d.str("NUMERO"))) {
            return sendError("Informe o número do endereço de entrega.");
        }
        if (AccountMethods.blank(d.str("DDD1")) || AccountMethods.blank(d.str("TELEFONE1"))) {
            return sendError("Informe o telefone para contato.");
        }
        Payment pay = store.payment(d.integer(-1, "MEIOPAGAMENTO"));
        if (pay == null) {
            return sendError("Escolha a forma de pagamento.");
        }
        String coupon = AccountMethods.blank(d.str("CUPOM")) ? s.coupon : d.str("CUPOM").toUpperCase(Locale.ROOT);
        Totals plain = store.totals(b, s.basket.lines, null);
        if (coupon != null) {
            String problem = Store.couponProblem(store.coupons.get(coupon), b, plain.subtotal);
            if (problem != null) {
                return sendError(problem);
            }
        }
        Totals t = store.totals(b, s.basket.lines, coupon);
        if (!t.minimumReached()) {
            return sendError("O valor mínimo do pedido é " + Store.brl(t.minimum) + ".");
        }
        Map<String, String> received = new LinkedHashMap<>();
        if (pay.kind.equals("online")) {
            Param card = d.child("PaymentData");
            String[] fields = {"CardExpiration", "CardNumber", "CardOwnerBirthDay", "CardOwnerBirthMonth",
                "CardOwnerBirthYear", "CardOwnerCPF", "CardOwnerPhone", "CardSecurityKey", "OwnerName"};
            for (String f : fields) {
                if (card == null || AccountMethods.blank(card.str(f))) {
                    return sendError("Preencha os dados do cartão.");
                }
                received.put(f, card.str(f));
            }
        }
        String hour = d.str("HORA");
        LocalDate date = null;
        String time = null;
        if (AccountMethods.blank(hour) || hour.equalsIgnoreCase("Agora")) {
            if (!b.open) {
                return sendError("O restaurante está fechado no momento. Agende o seu pedido.");
            }
        } else {
            try {
                date = LocalDate.parse(d.str("DATA"), AccountMethods.DATE);
                time = LocalTime.parse(hour, AccountMethods.TIME).format(AccountMethods.TIME);
            } catch (DateTimeParseException | NullPointerException e) {
                return sendError("Data ou horário de entrega inválido.");
            }
            if (LocalDateTime.of(date, LocalTime.parse(time)).isBefore(LocalDateTime.now())) {
                return sendError("Escolha um horário de entrega futuro.");
            }
        }
        String change = AccountMethods.nz(d.str("VALORPAGO"));
        if (pay.description.equalsIgnoreCase("dinheiro") && !change.isEmpty()) {
            try {
                if (Store.cents(change) < t.total) {
                    return sendError("O valor para troco deve ser maior que o total do pedido.");
                }
            } catch (RuntimeException e) {
                return sendError("Valor para troco inválido.");
            }
        }

        Order o = new Order();
        o.number = store.nextOrder++;
        o.userEmail = u.email;
        o.branch = b;
        o.cep = cep;
        o.status = 0;
        o.payment = pay;
        o.card.putAll(received);
        o.coupon = t.discount > 0 ? coupon : null;
        o.change = change;
        o.notes = AccountMethods.nz(d.str("OBSERVACOES"));
        o.cpf = AccountMethods.nz(d.str("CPF"));
        o.deviceName = AccountMethods.nz(r.params.str("deviceName"));
        o.placed = LocalDateTime.now().withSecond(0).withNano(0);
        o.scheduledDate = date;
        o.scheduledTime = time;
        Address a = new Address();
        a.cep = cep;
        a.street = d.str("ENDERECO");
        a.number = d.str("NUMERO");
        a.complement = AccountMethods.nz(d.str("COMPLEMENTO"));
        a.district = AccountMethods.nz(d.str("BAIRRO"));
        a.city = AccountMethods.nz(d.str("CIDADE"));
        a.uf = AccountMethods.nz(d.str("ESTADO"));
        a.ddd1 = d.str("DDD1");
        a.phone1 = d.str("TELEFONE1");
        a.ddd2 = AccountMethods.nz(d.str("DDD2"));
        a.phone2 = AccountMethods.nz(d.str("TELEFONE2"));
        o.address = a;
        for (Line l : s.basket.lines) {
            o.lines.add(l.copy());
        }
        o.totals = t;
        store.orders.put(o.number, o);
        u.orders.add(o.number);
        s.basket.lines.clear();
        s.coupon = null;

        return new Xml().leaf("CODIGOPEDIDO", o.number).leaf("ERRO", false).leaf("ERROMENSAGEM", "")
                .leaf("NOMERESTAURANTE", b.restaurant.name).leaf("VLDESCONTO", Store.dot(t.discount))
                .leaf("VLSUBTOTAL", Store.dot(t.subtotal)).leaf("VLTAXA", Store.dot(t.fee))
                .leaf("VLTOTAL", Store.dot(t.total)).toString();
    }

    private static String sendError(String message) {
        return new Xml().leaf("CODIGOPEDIDO", 0).leaf("ERRO", true).leaf("ERROMENSAGEM", message).toString();
    }

    // ---- GetOrderConfirmationData: read by GetOrderConfirmationParser ----------------------

    String getOrderConfirmationData(Request r) {
        Order o = store.orders.get(r.params.integer(-1, "orderNumber"));
        Xml x = new Xml();
        if (o == null) {
            return x.leaf("ERRO", "true").open("MENSAGENS").close().open("MensagensFormatadas").close()
                    .leaf("NUMEROPEDIDO", 0).leaf("STATUS", "")
                    .leaf("TextoStatus", "Pedido não encontrado.").toString();
        }
        Branch b = o.branch;
        User u = store.user(o.userEmail);
        List<String> messages = new ArrayList<>();
        messages.add("Pagamento: " + o.payment.description);
        if (!AccountMethods.blank(o.change)) {
            messages.add("Troco para " + Store.brl(Store.cents(o.change)));
        }
        if (o.address != null) {
            Address a = o.address;
            messages.add("Entrega: " + a.streetAndNumber()
                    + (AccountMethods.blank(a.complement) ? "" : " - " + a.complement)
                    + " - " + a.district + ", " + a.city + " - " + a.uf + ", CEP " + Store.cepDash(a.cep));
        }
        if (o.coupon != null) {
            messages.add("Cupom " + o.coupon + ": desconto de " + Store.brl(o.totals.discount));
        }
        if (!AccountMethods.blank(o.notes)) {
            messages.add("Observações: " + o.notes);
        }
        boolean immediate = o.scheduledDate == null;
        x.leaf("ANTECEDENCIA", "").leaf("DADOSCONFIRMACAO", "")
                .leaf("DATAPEDIDO", o.placed.format(AccountMethods.DATE)).leaf("DESTAQUE", "")
                .leaf("ERRO", "false").leaf("HORAPEDIDO", o.placed.format(AccountMethods.TIME))
                .leaf("Imediato", immediate)
                .leaf("LITENVIO", "Pedido enviado para " + b.restaurant.name);
        x.open("MENSAGENS");
        for (String m : messages) {
            x.leaf("string", m);
        }
        x.close().open("MensagensFormatadas");
        for (String m : messages) {
            x.open("OrderConfirmationMessage").leaf("Value", m).close();
        }
        x.close();
        x.leaf("NOMECLIENTE", u == null ? "" : u.name).leaf("NOMERESTAURANTE", b.restaurant.name)
                .leaf("NOMESTATUS", statusName(o.status)).leaf("NUMEROPEDIDO", o.number)
                .leaf("PTOSCOMPRA", "0").leaf("PTOSTOTAL", "0").leaf("STATUS", o.status)
                .leaf("TAXAENTRPEDANALITICS", Store.dot(o.totals.fee))
                .leaf("TELEFONERESTAURANTE", b.phone)
                .leaf("TEMPOESTIMADO", immediate ? b.deliveryTime
                        : "Entrega agendada para " + o.scheduledDate.format(AccountMethods.DATE) + " às " + o.scheduledTime)
                .leaf("TextoEnvio", "Pedido nº " + o.number + " enviado para " + b.restaurant.name + ".")
                .leaf("TextoPedido", o.totals.items + (o.totals.items == 1 ? " item" : " itens")
                        + ", total " + Store.brl(o.totals.total))
                .leaf("TextoStatus", statusText(o.status))
                .leaf("VALORPEDIDO", Store.comma(o.totals.total));
        return x.toString();
    }

    // ---- Reorder: read by ReorderRepository.ReorderParser -----------------------------------

    String reorder(Request r) {
        Session s = store.session(r.sessionId);
        User u = store.userOf(s);
        Order o = store.orders.get(r.params.integer(-1, "orderNumber"));
        Xml x = new Xml();
        if (s == null || u == null || o == null || !o.userEmail.equals(u.email)) {
            return x.leaf("CEP", "").leaf("CODIGOFILIAL", 0).leaf("CODIGORESTAURANTE", 0)
                    .leaf("MESSAGE", s == null ? NO_SESSION : "Pedido não encontrado.")
                    .leaf("SUCCESS", false).toString();
        }
        Branch b = o.branch;
        s.basket.lines.clear();
        s.basket.branch = b;
        s.basket.cep = o.cep;
        s.coupon = null;
        for (Line l : o.lines) {
            s.basket.lines.add(l.copy());
        }
        Restaurant rs = b.restaurant;
        x.leaf("CEP", o.cep).leaf("CODIGOFILIAL", b.filial).leaf("CODIGORESTAURANTE", rs.code)
                .leaf("MESSAGE", "Os itens do pedido " + o.number + " foram colocados no seu pedido.");
        x.open("Restaurant").open("CADASTRO")
                .leaf("BAIRRO", b.district).leaf("CIDADE", b.city).leaf("CODIGO", rs.code)
                .leaf("ENDERECO", b.street).leaf("ESTADO", b.uf).leaf("FILIAL", b.filial)
                .leaf("FILIALCARDAPIO", b.filial).leaf("ImagemFormatada", store.image(rs.image))
                .leaf("MEDIAGERAL", rs.rating).leaf("NOME", rs.name).leaf("NumeroEstrelas", rs.stars)
                .leaf("PEDMINIMO", Store.dot(b.minimum)).leaf("TEMPOENTREGA", b.deliveryTime)
                .leaf("TemPromocao", b.hasPromotion()).leaf("TEXTOLIVRE", b.promotion)
                .leaf("TOTALAVALIACOES", rs.reviews)
                .close();
        x.leaf("EstaAberto", b.open).leaf("SITUACAO", b.open ? "Aberto" : "Fechado")
                .leaf("TIPOSCOZINHA", Store.cuisineText(store, rs))
                .leaf("TITLENOME", rs.name + " - " + b.district);
        x.open("TiposCozinhaList");
        for (int c : rs.cuisines) {
            x.open("SERPModelDadosRestauranteTipoCozinha").leaf("Codigo", c)
                    .leaf("Descricao", store.cuisines.get(c)).close();
        }
        x.close().close();
        x.leaf("SUCCESS", true);
        return x.toString();
    }
}
